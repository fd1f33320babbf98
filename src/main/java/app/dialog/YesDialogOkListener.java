/*
 * Click listener for the YesDialog's confirm action. It dismisses the dialog if showing, then
 * calls onClickYes on the dialog's listener, if one is set, so the callback runs after closing.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.YesDialog;

public class YesDialogOkListener implements View.OnClickListener {
    public final YesDialog dialog;

    public YesDialogOkListener(YesDialog yesDialog) {
        this.dialog = yesDialog;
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
