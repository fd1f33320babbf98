/*
 * Click handler that only closes its dialog, doing nothing when the dialog is null or no longer
 * showing.
 */
package app.helper;

import android.view.View;

import android.support.v7.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
