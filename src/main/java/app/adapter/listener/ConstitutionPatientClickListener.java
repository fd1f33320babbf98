/*
 * Lets a tap on a patient row of ChildBodyConstitutionPatientAdapter reach its
 * PatientItemClickListener only while that item is not locally checked, so tapping the patient
 * that is already checked produces no callback.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionPatientAdapter;

public class ConstitutionPatientClickListener implements View.OnClickListener {

    private final ChildBodyConstitutionPatientAdapter adapter;
    private final int position;

    public ConstitutionPatientClickListener(ChildBodyConstitutionPatientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The checked state is read from the item at the stored position when the tap happens, not
        // from state captured at binding.
        if (!adapter.getItem(position).isLocalChecked()) {
            ChildBodyConstitutionPatientAdapter.PatientItemClickListener listener = ChildBodyConstitutionPatientAdapter.getItemClickListener(adapter);
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }
}
