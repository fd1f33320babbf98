/*
 * Reports a tap on one payment period entry to the adapter's DetailClickListener, obtained through
 * getDetailListener, by calling onDetailClick with the entry position captured at construction.
 */
package app.click.listeners;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.MyAppointmentContentProjectAdapter;

/**
 * 说明:我的预约--预约专家结果内容-款项期明细
 */

public class ProjectClickListener implements View.OnClickListener {
    public final int position;
    public final MyAppointmentContentProjectAdapter adapter;
    public ProjectClickListener(MyAppointmentContentProjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        // With no detail listener registered, the tap is dropped after ViewClickGuard.
        if (MyAppointmentContentProjectAdapter.getDetailListener(adapter) != null) {
            MyAppointmentContentProjectAdapter.getDetailListener(adapter).onDetailClick(position);
        }
    }
}
