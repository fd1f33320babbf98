/*
 * Handles the Yes button of YesNoDialog by closing the dialog if it is showing and then calling
 * onClickYes on its listener when one is set.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.YesNoDialog;

public class YesNoDialogYesClickListener implements View.OnClickListener {
    final public YesNoDialog dialog;

    public YesNoDialogYesClickListener(YesNoDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The dialog is closed first, so it is already being dismissed by the time the listener
     * callback runs.
     */
    @Override
    public void onClick(View view) {
        if(this.dialog.isShowing()) this.dialog.cancel();
        if(YesNoDialog.getListener(this.dialog) != null) YesNoDialog.getListener(this.dialog).onClickYes();
    }
}
