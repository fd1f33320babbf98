/*
 * Handles the No button of YesNoDialog by closing the dialog if it is visible and then calling
 * onClickNo on its listener.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.YesNoDialog;

public class YesNoDialogCancelClickListener implements View.OnClickListener {
    final public YesNoDialog dialog;

    public YesNoDialogCancelClickListener(YesNoDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The listener is checked for null first, so a dialog with no listener still closes without
     * throwing an exception.
     */
    @Override
    public void onClick(View view) {
        if(this.dialog.isShowing()) this.dialog.cancel();
        if(YesNoDialog.getListener(this.dialog) != null) YesNoDialog.getListener(this.dialog).onClickNo();
    }
}
