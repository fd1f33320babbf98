/*
 * Toggles a quick-doctor cell by reporting onItemCheckChanged with the opposite of isLocalChecked
 * to the adapter's listener, after ViewClickGuard. When OnlineConsultationQuickDoctorCheckListener
 * is that listener, the change reaches the outer onItemChecked.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.OnlineConsultationQuickDoctorAdapter;

public class OnlineConsultationQuickDoctorClickListener implements View.OnClickListener {

    public final OnlineConsultationQuickDoctorAdapter adapter;
    public final int position;

    public OnlineConsultationQuickDoctorClickListener(OnlineConsultationQuickDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (OnlineConsultationQuickDoctorAdapter.getListener(adapter) != null) {
            // Example: a checked cell reports false and an unchecked one reports true. The flag
            // itself is not changed here.
            if (adapter.getItem(position).isLocalChecked()) {
                OnlineConsultationQuickDoctorAdapter.getListener(adapter).onItemCheckChanged(position, false);
            } else {
                OnlineConsultationQuickDoctorAdapter.getListener(adapter).onItemCheckChanged(position, true);
            }
        }
    }
}
