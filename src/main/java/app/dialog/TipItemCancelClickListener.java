/*
 * Cancel button on a tip banner item; it only dismisses the TipDialog that owns the adapter.
 */
package app.dialog;

import android.view.View;

public class TipItemCancelClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;

    public TipItemCancelClickListener(TipBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
