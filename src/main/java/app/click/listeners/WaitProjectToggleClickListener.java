/*
 * Asks the adapter's expand listener to flip one pending-payment row's project list, passing the
 * row position and the inverse of the item's isLocalShowProjectList flag.
 */
package app.click.listeners;

import android.view.View;

import com.share.kouxiaoer.adapter.my.MyAppointmentWaitAdapter;

/**
 * 说明:我的预约--待缴费-项目内容展开事件
 */

public class WaitProjectToggleClickListener implements View.OnClickListener {
    public final int position;
    public final MyAppointmentWaitAdapter adapter;
    public WaitProjectToggleClickListener(MyAppointmentWaitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (MyAppointmentWaitAdapter.getExpandListener(adapter)!=null){
            // For example, a flag of true sends false; the flag itself is not written here.
            MyAppointmentWaitAdapter.getExpandListener(adapter).onExpandChanged(position,!adapter.getItem(position).isLocalShowProjectList());
        }

    }
}
