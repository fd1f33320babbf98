/*
 * Applies item events from the patient list to the dialog's patients list and then refreshes its
 * adapter, tracking the single chosen row through the dialog's selected index.
 */
package app.dialog;

import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

public class PatientSelectionCallback implements FloatChoosePatientDialog.PatientItemListener {
    public final FloatChoosePatientDialog dialog;

    public PatientSelectionCallback(FloatChoosePatientDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        // Multi-select path: sets just this row's flag and leaves the others untouched.
        dialog.patients.get(position).setLocalChecked(isChecked);
        dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int item) {
        // -1 means no row is selected yet; otherwise the previous row is unchecked first, so at
        // most one row stays checked.
        if (FloatChoosePatientDialog.getSelectedIndex(dialog) != -1) {
            dialog.patients.get(FloatChoosePatientDialog.getSelectedIndex(dialog))
                    .setLocalChecked(false);
        }
        // Example: with selected index 2, tapping row 5 clears row 2, checks row 5 and stores 5.
        if (!dialog.patients.get(item).isLocalChecked()) {
            dialog.patients.get(item).setLocalChecked(true);
            FloatChoosePatientDialog.setSelectedIndex(dialog, item);
            dialog.adapter.notifyDataSetChanged();
        }
    }
}
