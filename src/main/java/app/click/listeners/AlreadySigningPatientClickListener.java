/*
 * Forwards a click on the signed patient list to the adapter's registered listener, pairing the
 * row position captured at construction with the clicked position.
 */
package app.click.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.AlreadySigningPatientAdapter;

/**
 * 说明:已签约病人-列表项点击
 */

public class AlreadySigningPatientClickListener implements AdapterView.OnItemClickListener {
    public final AlreadySigningPatientAdapter adapter;
    public final int position;

    public AlreadySigningPatientClickListener(AlreadySigningPatientAdapter patientAdapter, int i) {
        this.adapter = patientAdapter;
        this.position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int doctor, long id) {
        ViewClickGuard.disableTemporarily(parent);

        // With no registered listener the click is dropped; the parameter named doctor is the
        // clicked AdapterView position, passed as the second argument.
        if (AlreadySigningPatientAdapter.getListener(adapter) != null) {
            AlreadySigningPatientAdapter.getListener(adapter).onProjectAction(position, doctor);
        }
    }
}
