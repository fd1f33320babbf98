/*
 * Dismiss handler for a tip banner item; a click does nothing but dismiss the adapter's TipDialog.
 */
package app.dialog;

import android.view.View;

public class TipItemDismissClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;

    public TipItemDismissClickListener(TipBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
