/*
 * Listener that ChoosePatientDialog can call on the test screen: it keeps the activity in a final
 * field, and onPatientChosen takes the chosen ValvoBex but has an empty body.
 */
package app.testui;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

public class ChoosePatientCallback implements ChoosePatientDialog.OnPatientChosenListener {
    public final TestActivity activity;

    public ChoosePatientCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override // com.share.kouxiaoer.view.dialog.ChoosePatientDialog.OnPatientChosenListener
    public void onPatientChosen(ValvoBex patient) {
    }
}
