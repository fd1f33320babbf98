/*
 * Countdown callback for one tip banner item: each tick shows and updates the item's
 * remaining-time text, and on completion the dialog removes that item's tip.
 */
package app.dialog;

import android.view.View;

import app.helper.Countdown;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipGuahaoCountdownListener implements Countdown.CountdownListener {
    public final TipBannerAdapter adapter;
    public final TipDialog.ViewHolder viewHolder;
    public final int position;


    public TipGuahaoCountdownListener(TipBannerAdapter adapter, TipDialog.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onTick(String time) {
        // Visibility is switched to VISIBLE only while the view is GONE, so later ticks just
        // update the text.
        if (viewHolder.tv_guahao_remainder_time.getVisibility() == View.GONE) {
            viewHolder.tv_guahao_remainder_time.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_guahao_remainder_time.setText("距结束 " + time);
    }

    @Override
    public void onComplete() {
        // The dialog is pointed at this item first, so the removal that follows acts on it.
        TipDialog.setCurrentPosition(adapter.dialog, position);
        TipDialog.removeCurrentTipWithCountdownFor(adapter.dialog);
    }
}
