/*
 * Forwards a quick-doctor check change from the inner adapter to OnlineConsultationAdapterV2's
 * consult listener as onItemChecked. The outer row position is placed ahead of the inner index and
 * the new state, for example row 2 and inner 0 unchecked give onItemChecked(2, 0, false).
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;
import com.share.kouxiaoer.adapter.home.OnlineConsultationQuickDoctorAdapter;

public class OnlineConsultationQuickDoctorCheckListener implements OnlineConsultationQuickDoctorAdapter.DoctorCheckListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationQuickDoctorCheckListener(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemCheckChanged(int innerPosition, boolean isChecked) {
        // A missing consult listener drops the change.
        if (OnlineConsultationAdapterV2.getConsultListener(adapter) != null) {
            OnlineConsultationAdapterV2.getConsultListener(adapter).onItemChecked(position, innerPosition, isChecked);
        }
    }
}
