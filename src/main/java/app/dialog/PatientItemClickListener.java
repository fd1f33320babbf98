/*
 * Click handler for one row of the patient list, bound to the adapter and the row position it was
 * made for. It turns a tap into a call on the adapter's item listener, chosen by the dialog's
 * selection mode.
 */
package app.dialog;

import android.view.View;

import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

public class PatientItemClickListener implements View.OnClickListener {
    public final FloatChoosePatientDialog.DialogOrderChoosePatientAdapter adapter;
    public final int position;

    public PatientItemClickListener(FloatChoosePatientDialog.DialogOrderChoosePatientAdapter adapter, int
            position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no item listener set, the tap does nothing.
        if (FloatChoosePatientDialog.DialogOrderChoosePatientAdapter.getItemListener(adapter) != null) {
            // 1: single choice, 2: multiple choice
            switch (FloatChoosePatientDialog.getSelectMode(adapter.dialog)) {
                case 1:
                    // In mode 1 a tap on a row that is already checked is ignored, so the listener
                    // only hears about a change of choice.
                    if (!adapter.getItem(position).isLocalChecked()) {
                        FloatChoosePatientDialog.DialogOrderChoosePatientAdapter.getItemListener(adapter).onItemClick(position);
                    }
                    break;
                case 2:
                    // In mode 2 the row's checked state is toggled by passing the inverse of its
                    // current value; any other mode value does nothing.
                    FloatChoosePatientDialog.DialogOrderChoosePatientAdapter.getItemListener(adapter).onItemChecked(position,
                            !adapter.getItem(position).isLocalChecked());
                    break;
            }
        }
    }
}
