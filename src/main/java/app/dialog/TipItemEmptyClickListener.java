package app.dialog;

import android.view.View;

public class TipItemEmptyClickListener implements View.OnClickListener {
    public final TipBannerAdapter holder;

    public TipItemEmptyClickListener(TipBannerAdapter holder) {
        this.holder = holder;
    }

    /**
     * Takes the click and does nothing, so taps on this item have no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
