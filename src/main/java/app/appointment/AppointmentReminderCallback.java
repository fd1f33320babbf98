/*
 * Receives countdown events for one banner page. Each tick makes the remaining-time label visible
 * if it was gone and writes the text after "距结束". When the countdown completes, it records this
 * page's position as the fragment's selected position, then asks the fragment to remove the
 * selected tip.
 */
package app.appointment;

import android.view.View;

import app.helper.Countdown;
import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;

public class AppointmentReminderCallback implements Countdown.CountdownListener{
    public final AppointmentBannerAdapter2 adapter;
    public final AppointmentFragment_V2_Appbar.ViewHolder holder;
    public final int position;

    public AppointmentReminderCallback(AppointmentBannerAdapter2 adapter, AppointmentFragment_V2_Appbar.ViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onTick(String text){
        if(holder.tv_remainder_time.getVisibility() == View.GONE)
            holder.tv_remainder_time.setVisibility(View.VISIBLE);
        holder.tv_remainder_time.setText("距结束 " + text);
    }

    @Override
    public void onComplete(){
        AppointmentFragment_V2_Appbar.setSelectedPosition(adapter.fragment, position);
        AppointmentFragment_V2_Appbar.removeSelectedTip(adapter.fragment);
    }
}
