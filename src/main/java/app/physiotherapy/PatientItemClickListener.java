/*
 * Holds the generated binding and the patient chooser activity, and on each list item click calls
 * the activity's onItemClick with the same parent, view, position and id. All item handling
 * therefore lives in the activity.
 */
package app.physiotherapy;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity_ViewBinding;

/**
 * Forwards list item clicks from the generated view binding to the activity's onItemClick.
 */
public class PatientItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePatientActivity_ViewBinding binding;
    public final ChoosePatientActivity activity;

    public PatientItemClickListener(ChoosePatientActivity_ViewBinding binding, ChoosePatientActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
