package app.dialog;

import android.view.View;

public class TipItemCancelClickListener implements View.OnClickListener {
    public final TipBannerAdapter holder;

    public TipItemCancelClickListener(TipBannerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the whole tip dialog on cancel.
        holder.dialog.dismiss();
    }
}
