/*
 * Adapts the famous-doctor adapter's ItemListener to OnlineConsultationAdapterV2's consult
 * listener. Each inner callback is forwarded with the outer row position ahead of the inner index:
 * a check change becomes onDoctorChecked and a head click becomes onDoctorClick.
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;
import com.share.kouxiaoer.adapter.home.OnlineConsultationFamousDoctorAdapter;

public class OnlineConsultationFamousDoctorCheckListener implements OnlineConsultationFamousDoctorAdapter.ItemListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationFamousDoctorCheckListener(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckChanged(int innerPosition, boolean isChecked) {
        // Example: outer row 3, inner doctor 1 checked gives onDoctorChecked(3, 1, true).
        if (OnlineConsultationAdapterV2.getConsultListener(adapter) != null) {
            OnlineConsultationAdapterV2.getConsultListener(adapter).onDoctorChecked(position, innerPosition, isChecked);
        }
    }

    @Override
    public void onHeadClick(int innerPosition) {
        // With no consult listener set, the head click is dropped.
        if (OnlineConsultationAdapterV2.getConsultListener(adapter) != null) {
            OnlineConsultationAdapterV2.getConsultListener(adapter).onDoctorClick(position, innerPosition);
        }
    }
}
