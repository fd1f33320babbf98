package app.adapter.listener;

import android.view.View;

import com.share.kouxiaoer.adapter.dialog.ChoosePayTypeAdapter;

/**
 * The "buy" link of a pay type row: tells the adapter's listener which row it was.
 */
public class BuyClickListener implements View.OnClickListener {
    public final ChoosePayTypeAdapter adapter;
    public final int position;

    public BuyClickListener(ChoosePayTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ChoosePayTypeAdapter.getListener(adapter) != null) {
            ChoosePayTypeAdapter.getListener(adapter).onPayTypeClick(position);
        }
    }
}
