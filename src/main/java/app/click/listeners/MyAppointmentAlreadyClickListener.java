/*
 * Sends a cancel request for one booked appointment row to the adapter's registered listener by
 * calling onCancelClick with the row position fixed at construction.
 */
package app.click.listeners;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.MyAppointmentAlreadyAdapter;

/**
 * 说明:我的预约--已预约y预约列表点击
 */

public class MyAppointmentAlreadyClickListener implements View.OnClickListener {
    public final int position;
    public final MyAppointmentAlreadyAdapter adapter;

    public MyAppointmentAlreadyClickListener(MyAppointmentAlreadyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        // Without a registered listener, the tap reaches only ViewClickGuard and has no other
        // effect.
        if (MyAppointmentAlreadyAdapter.getListener(adapter) != null) {
            MyAppointmentAlreadyAdapter.getListener(adapter).onCancelClick(position);
        }
    }
}
