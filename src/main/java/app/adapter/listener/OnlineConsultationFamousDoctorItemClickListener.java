/*
 * Handles a tap on a famous-doctor cell. A cell with isLocalMore reports onHeadClick, and any
 * other cell reports onCheckChanged with the inverse of isLocalChecked. When
 * OnlineConsultationFamousDoctorCheckListener is the registered listener, these become
 * onDoctorClick or onDoctorChecked on the outer adapter.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.OnlineConsultationFamousDoctorAdapter;

public class OnlineConsultationFamousDoctorItemClickListener implements View.OnClickListener {

    public final OnlineConsultationFamousDoctorAdapter adapter;
    public final int position;

    public OnlineConsultationFamousDoctorItemClickListener(OnlineConsultationFamousDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (OnlineConsultationFamousDoctorAdapter.getListener(adapter) != null) {
            // isLocalMore is tested first, so a "more" cell never reports a check change, whatever
            // its checked flag is.
            if (adapter.getItem(position).isLocalMore()) {
                OnlineConsultationFamousDoctorAdapter.getListener(adapter).onHeadClick(position);
            } else if (adapter.getItem(position).isLocalChecked()) {
                // Only the new state is reported; isLocalChecked is not changed here.
                OnlineConsultationFamousDoctorAdapter.getListener(adapter).onCheckChanged(position, false);
            } else {
                OnlineConsultationFamousDoctorAdapter.getListener(adapter).onCheckChanged(position, true);
            }
        }
    }
}
