/*
 * Closes the main activity's patient dialog once a patient is chosen; the chosen card itself is
 * not read here.
 */
package app.ui.listeners;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

/**
 * Patient chosen in the main screen's patient dialog: the dialog closes.
 */
public class AdListener implements ChoosePatientDialog.OnPatientChosenListener {
    public final MainActivity activity;

    public AdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex card) {
        // The dialog field may be null if the dialog was never created.
        if (activity.patientDialog != null) {
            activity.patientDialog.dismiss();
        }
    }
}
