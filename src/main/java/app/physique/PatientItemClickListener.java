/*
 * Keeps a single checked patient in the table activity: the shared position field holds the
 * checked index, or -1 when none is checked.
 */
package app.physique;

import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionPatientAdapter;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;

/**
 * A tap on a patient in the table activity's grid checks that patient and shows its form.
 */
public class PatientItemClickListener implements ChildBodyConstitutionPatientAdapter.PatientItemClickListener {
    public final ChildPhysiqueTableActivity activity;

    public PatientItemClickListener(ChildPhysiqueTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Uncheck the previous patient first; tapping the already checked one unchecks and
        // rechecks it, so it stays checked.
        if (activity.position != -1) {
            activity.patientList.get(activity.position).setLocalChecked(false);
        }
        activity.patientList.get(position).setLocalChecked(true);
        activity.position = position;
        activity.patientAdapter.notifyDataSetChanged();
        activity.showPatientInfo();
    }
}
