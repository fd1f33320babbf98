/*
 * Handles the fast-consult button of a doctor row, in the same way as the consult button but with
 * isFastConsultDisable and type 1 instead of 2. A disabled row shows the 温馨提示 dialog with the
 * item's hint. Otherwise onDoctorSelected flips between 1 and 0. This listener calls
 * ViewClickGuard first.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import app.helper.DialogUtils;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationFastConsultClickListener implements View.OnClickListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationFastConsultClickListener(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // Checked before the listener, so the dialog shows even without a select listener.
        if (adapter.getItem(position).isFastConsultDisable()) {
            DialogUtils.showMessageDialog(adapter.getContext(), "温馨提示",
                    adapter.getItem(position).getHint());
        } else if (OnlineConsultationAdapterV2.getDoctorSelectListener(adapter) != null) {
            // 模拟单选
            if (adapter.getItem(position).getLocalCheckedRemoteConsultationType() == 1) {
                // Reached when the checked type is 1, so 0 is sent. Any other value, for example 2
                // set by the consult button, sends 1, so only one of the two types can be chosen
                // at a time.
                OnlineConsultationAdapterV2.getDoctorSelectListener(adapter).onDoctorSelected(position, 0);
            } else {
                OnlineConsultationAdapterV2.getDoctorSelectListener(adapter).onDoctorSelected(position, 1);
            }
        }
    }
}
