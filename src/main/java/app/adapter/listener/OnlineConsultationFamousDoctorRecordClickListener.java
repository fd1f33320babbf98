/*
 * Forwards onConsultationClick from the record-doctor adapter to OnlineConsultationAdapterV2's
 * consult listener as onDoctorRemove, pairing the outer row position with the inner index.
 */
package app.adapter.listener;

import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;
import com.share.kouxiaoer.adapter.home.OnlineConsultationFamousDoctorRecordDoctorAdapter;

public class OnlineConsultationFamousDoctorRecordClickListener implements OnlineConsultationFamousDoctorRecordDoctorAdapter.ConsultationActionListener {

    public final OnlineConsultationAdapterV2 adapter;
    public final int position;

    public OnlineConsultationFamousDoctorRecordClickListener(OnlineConsultationAdapterV2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConsultationClick(int innerPosition) {
        // Example: outer row 0 and inner cell 2 give onDoctorRemove(0, 2). A missing consult
        // listener drops the event.
        if (OnlineConsultationAdapterV2.getConsultListener(adapter) != null) {
            OnlineConsultationAdapterV2.getConsultListener(adapter).onDoctorRemove(position, innerPosition);
        }
    }
}
