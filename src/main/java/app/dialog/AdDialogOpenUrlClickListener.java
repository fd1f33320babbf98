/*
 * Ad-image click handler that hands the ad's URL to AdDialog's listener and then dismisses the
 * dialog.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.AdDialog;

public class AdDialogOpenUrlClickListener implements View.OnClickListener {
    public final AdDialog dialog;

    public AdDialogOpenUrlClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The URL is passed only when both a listener and ad info exist; the dismiss below runs
        // either way.
        if (AdDialog.getListener(dialog) != null && AdDialog.getAdInfo(dialog) != null) {
            AdDialog.getListener(dialog).onResult(AdDialog.getAdInfo(dialog).getUrl());
        }
        if (dialog.isShowing()) dialog.dismiss();
    }
}
