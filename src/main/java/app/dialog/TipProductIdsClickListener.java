/*
 * Click handler on a product tip that marks its banner item as TipDialog's current position and
 * hands the product's ids to the dialog's listener.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.home.TipProduct;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipProductIdsClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;
    public final int position;
    public final TipProduct product;

    public TipProductIdsClickListener(TipBannerAdapter adapter, int position, TipProduct product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The position is set even when no listener is registered, and in that case nothing else
        // happens.
        TipDialog.setCurrentPosition(adapter.dialog, position);
        if (TipDialog.getListener(adapter.dialog) != null) TipDialog.getListener(adapter.dialog).onIdsSelected(product.getIds());
    }
}
