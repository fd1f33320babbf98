package app.detail;

import com.share.kouxiaoer.ui.web.AdDetailActivity;
import com.share.kouxiaoer.view.dialog.SendTextDialog;

public class SendTextCallback implements SendTextDialog.SendTextListener {

    public final PatientChooseListener parent;

    public SendTextCallback(PatientChooseListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSend(String text) {
        // Sends the typed text with the ad id and the patient number and name stored when a
        // patient was chosen.
        parent.activity.getPresenter().sendComment(parent.activity, AdDetailActivity.getAdId(parent.activity), AdDetailActivity.getPatientNo(parent.activity), AdDetailActivity.getPatientName(parent.activity), text);
    }
}
