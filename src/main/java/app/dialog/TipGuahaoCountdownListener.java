package app.dialog;

import android.view.View;

import app.helper.Countdown;
import com.share.kouxiaoer.view.dialog.TipDialog;

public class TipGuahaoCountdownListener implements Countdown.CountdownListener {
    public final TipBannerAdapter holder;
    public final TipDialog.ViewHolder viewHolder;
    public final int position;


    public TipGuahaoCountdownListener(TipBannerAdapter holder, TipDialog.ViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onTick(String time) {
        // The first tick makes the remaining-time label visible; later ticks only change its text.
        if (viewHolder.tv_guahao_remainder_time.getVisibility() == View.GONE) {
            viewHolder.tv_guahao_remainder_time.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_guahao_remainder_time.setText("距结束 " + time);
    }

    @Override
    public void onComplete() {
        // Position must be set first, because the removal works on the current tip.
        TipDialog.setCurrentPosition(holder.dialog, position);
        TipDialog.removeCurrentTipWithCountdownFor(holder.dialog);
    }
}
