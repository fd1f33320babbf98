/*
 * Close-button handler for AdDialog: it tells the dialog's listener, if one is set, that the ad
 * was closed, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.AdDialog;

public class AdDialogCloseClickListener implements View.OnClickListener {
    public final AdDialog dialog;

    public AdDialogCloseClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AdDialog.getListener(dialog) != null) AdDialog.getListener(dialog).onClose();
        if (dialog.isShowing()) dialog.dismiss();
    }
}
