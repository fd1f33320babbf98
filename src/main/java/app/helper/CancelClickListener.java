/*
 * Handles a click on a dialog's second button: it closes the dialog if it is still showing, then
 * hands the clicked view and the stored payload string to the action listener's second-button
 * callback. Either the dialog or the callback may be null.
 */
package app.helper;

import android.view.View;

import android.support.v7.app.AlertDialog;

/**
 * Cancel 按钮的点击事件
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DialogUtils.ActionListener callback;
    public final AlertDialog dialog;
    public final String payload;

    public CancelClickListener(final AlertDialog dialog, DialogUtils.ActionListener callback, String resp) {
        this.dialog = dialog;
        this.callback = callback;
        this.payload = resp;
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes before the callback, so the listener always runs with the dialog
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onSecondButtonClick(view, payload);
        }
    }
}
