/*
 * Handles the cancel button on one appointment banner page. It shows a yes/no dialog warning that
 * the discount will be lost. The dialog gets a CancelConfirmListener carrying this listener's
 * adapter and position, so the confirmed cancellation targets the entry that was tapped.
 */
package app.appointment;

import android.view.View;

import app.helper.DialogUtils;
import app.util.ViewClickGuard;

/*
 * 取消预订按钮的点击事件处理器
 */
public class CancelAppointmentClickListener implements View.OnClickListener {
    public final AppointmentBannerAdapter adapter;
    public final int position;

    public CancelAppointmentClickListener(AppointmentBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        // 确认取消
        DialogUtils.showYesNoDialog(adapter.fragment.getContext(), "提示", "取消后，将不在享受当前折扣，确定取消您的预订号吗？", "考虑一下", "确定", new CancelConfirmListener(this));
    }
}
