/*
 * Shows the description of one payment period entry: a tap opens a message dialog with no title,
 * whose body is the item's getDesc text.
 */
package app.click.listeners;

import android.view.View;

import app.helper.DialogUtils;
import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.MyAppointmentContentProjectAdapter;

/**
 * 说明:我的预约--预约专家结果内容-款项期详情监听
 */

public class ProjectDescClickListener implements View.OnClickListener {
    public final int position;
    public final MyAppointmentContentProjectAdapter adapter;

    public ProjectDescClickListener(MyAppointmentContentProjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The item is looked up at tap time, so its current description is shown.
        DialogUtils.showMessageDialog(adapter.getContext(), null, adapter.getItem(position).getDesc());
    }
}
