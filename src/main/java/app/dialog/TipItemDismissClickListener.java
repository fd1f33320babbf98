package app.dialog;

import android.view.View;

public class TipItemDismissClickListener implements View.OnClickListener {
    public final TipBannerAdapter holder;

    public TipItemDismissClickListener(TipBannerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Closes the whole tip dialog, not just the current item.
        holder.dialog.dismiss();
    }
}
