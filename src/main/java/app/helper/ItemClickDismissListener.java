/*
 * Wraps an item click listener for dialog lists: the click is forwarded first and the dialog
 * closed afterwards. Each step is skipped when its object is null, and dismissing is also skipped
 * when the dialog is already gone.
 */
package app.helper;

import android.view.View;
import android.widget.AdapterView;

import android.support.v7.app.AlertDialog;

/**
 * Item 点击监听器，通常用于对话框的Item点击
 * 当Item被点击后，先回调OnItemClickListener，然后再关闭对话框
 */
public final class ItemClickDismissListener implements AdapterView.OnItemClickListener {
    public final AdapterView.OnItemClickListener itemListener;
    public final AlertDialog dialog;

    public ItemClickDismissListener(AdapterView.OnItemClickListener itemListener, AlertDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemListener != null) {
            // Running the wrapped listener first means it still sees the dialog open.
            itemListener.onItemClick(parent, view, position, id);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
