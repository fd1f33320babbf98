/*
 * Lifts a detail click from a nested project list to MyAppointmentWaitAdapter, calling its child
 * click listener's onChildClick with the outer row position and the inner item index.
 */
package app.click.listeners;

import com.share.kouxiaoer.adapter.my.MyAppointmentContentProjectAdapter;
import com.share.kouxiaoer.adapter.my.MyAppointmentWaitAdapter;

/**
 * 说明:已挂号-预约内容款项期附加项
 */

public class ProjectItemListener implements MyAppointmentContentProjectAdapter.DetailClickListener {
    public final int position;
    public final MyAppointmentWaitAdapter adapter;

    public ProjectItemListener(MyAppointmentWaitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDetailClick(int item) {
        // Receives an index, not a view, so there is no ViewClickGuard call.
        if (MyAppointmentWaitAdapter.getChildClickListener(adapter) != null) {
            MyAppointmentWaitAdapter.getChildClickListener(adapter).onChildClick(position, item);
        }
    }
}
