/*
 * Opens patient selection for a symptom row by calling openPatientChoose on the
 * ChooseSymptomContentAdapter OnAppointmentClickListener, but only for items whose isLocalEnable
 * is true.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChooseSymptomContentAdapter;

public class SymptomContentClickListener implements View.OnClickListener {

    private final ChooseSymptomContentAdapter adapter;
    private final int position;

    public SymptomContentClickListener(ChooseSymptomContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // Taps on disabled items are dropped with no callback; the enabled flag is read from the
        // item at tap time.
        if (adapter.getItem(position).isLocalEnable()) {
            ChooseSymptomContentAdapter.OnAppointmentClickListener listener = ChooseSymptomContentAdapter.getAppointmentListener(adapter);
            if (listener != null) {
                listener.openPatientChoose(position);
            }
        }
    }
}
