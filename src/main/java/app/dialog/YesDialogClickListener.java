/*
 * Click listener that dismisses the YesDialog if it is showing and then calls the dialog's
 * listener's onClickYes, when a listener is set, so the dialog is already closed when the callback
 * runs.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.YesDialog;

public class YesDialogClickListener implements View.OnClickListener {

    public final YesDialog dialog;

    public YesDialogClickListener(YesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (YesDialog.getListener(dialog) != null) {
            YesDialog.getListener(dialog).onClickYes();
        }
    }
}
