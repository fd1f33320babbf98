/*
 * Sends a click on a record-doctor cell to that adapter's listener as onConsultationClick with the
 * cell position, after ViewClickGuard. When the registered listener is
 * OnlineConsultationFamousDoctorRecordClickListener, this becomes onDoctorRemove on the outer
 * consultation adapter.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.OnlineConsultationFamousDoctorRecordDoctorAdapter;

public class OnlineConsultationFamousDoctorRecordDoctorClickListener implements View.OnClickListener {

    public final OnlineConsultationFamousDoctorRecordDoctorAdapter adapter;
    public final int position;

    public OnlineConsultationFamousDoctorRecordDoctorClickListener(OnlineConsultationFamousDoctorRecordDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is fetched at click time, so the tap does nothing if none is set yet.
        if (OnlineConsultationFamousDoctorRecordDoctorAdapter.getListener(adapter) != null) {
            OnlineConsultationFamousDoctorRecordDoctorAdapter.getListener(adapter).onConsultationClick(position);
        }
    }
}
