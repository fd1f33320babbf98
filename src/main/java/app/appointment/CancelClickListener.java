/*
 * Handles a tap on a banner page's cancel label. It briefly disables the tapped view, then shows a
 * yes/no confirmation dialog. The dialog's answer goes to CancelConfirmListener2, which reads this
 * listener's adapter and position.
 */
package app.appointment;

import android.view.View;

import app.helper.DialogUtils;
import app.util.ViewClickGuard;

/**
 * Opens the cancel confirmation for one banner item. Position must index fragment.tipGuahaoList.
 */
public class CancelClickListener implements View.OnClickListener{
    public final AppointmentBannerAdapter2 adapter;
    public final int position;

    public CancelClickListener(AppointmentBannerAdapter2 adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        ViewClickGuard.disableTemporarily(v);
        DialogUtils.showYesNoDialog(adapter.fragment.getContext(), "提示",
                "取消后，将不在享受当前折扣，确定取消您的预订号吗？", "考虑一下", "确定", new CancelConfirmListener2(this));
    }
}
