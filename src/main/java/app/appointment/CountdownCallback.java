/*
 * Drives the countdown display of one appointment banner page. Each tick makes the remaining-time
 * text visible if it was GONE and prefixes the formatted text with 距结束. On completion, the page's
 * position becomes the fragment's selected position and removeSelectedTip deletes that expired
 * tip.
 */
package app.appointment;

import android.view.View;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

import app.helper.Countdown;

/*
 * 倒计时的处理器
 */
public class CountdownCallback implements Countdown.CountdownListener {
    public final AppointmentBannerAdapter adapter;
    public final AppointmentFragment_V2.ViewHolder holder;
    public final int position;

    public CountdownCallback(AppointmentBannerAdapter adapter, AppointmentFragment_V2.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onTick(String text) {
        // 显示倒计时
        if (holder.tv_remainder_time.getVisibility() == View.GONE) {
            holder.tv_remainder_time.setVisibility(View.VISIBLE);
        }
        holder.tv_remainder_time.setText("距结束 " + text);
    }

    @Override
    public void onComplete() {
        // 删除到期的提示
        AppointmentFragment_V2.setSelectedPosition(adapter.fragment, position);
        AppointmentFragment_V2.removeSelectedTip(adapter.fragment);
    }

}
