/*
 * Click handler for a tip banner item whose click does nothing, because onClick has an empty body.
 */
package app.dialog;

import android.view.View;

public class TipItemEmptyClickListener implements View.OnClickListener {
    public final TipBannerAdapter adapter;

    public TipItemEmptyClickListener(TipBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
