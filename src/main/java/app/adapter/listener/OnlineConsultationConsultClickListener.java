/*
 * Handles the consult button of a doctor row. A row flagged isConsultDisable shows a message
 * dialog with the title 温馨提示 and the item's hint. Otherwise the doctor select listener gets
 * onDoctorSelected with a type that flips between 2 and 0. No ViewClickGuard call is made.
 */
package app.adapter.listener;

import android.view.View;

import app.helper.DialogUtils;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;

public class OnlineConsultationConsultClickListener implements View.OnClickListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationConsultClickListener(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The disabled check comes before the listener check, so the dialog appears even when no
        // select listener is set.
        if (adapter.getItem(position).isConsultDisable()) {
            DialogUtils.showMessageDialog(adapter.getContext(), "温馨提示",
                    adapter.getItem(position).getHint());
        } else if (OnlineConsultationAdapterV2.getDoctorSelectListener(adapter) != null) {
            // 模拟单选
            if (adapter.getItem(position).getLocalCheckedRemoteConsultationType() == 2) {
                // Reached when the checked type is already 2, so 0 is sent. Any other current
                // value, for example 0 or 1, takes the else branch and sends 2.
                OnlineConsultationAdapterV2.getDoctorSelectListener(adapter).onDoctorSelected(position, 0);
            } else {
                OnlineConsultationAdapterV2.getDoctorSelectListener(adapter).onDoctorSelected(position, 2);
            }
        }
    }
}
