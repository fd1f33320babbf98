package app.helper;

import android.view.View;

import app.base.BaseDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    public DismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog, and only if it is still showing.
     */
    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
