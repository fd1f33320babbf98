/*
 * After the user picks a patient, it stores that patient's number and name on the ad detail
 * activity and then shows the send-text dialog. SendTextCallback later reads those values when it
 * sends the comment.
 */
package app.detail;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.web.AdDetailActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.SendTextDialog;

public class PatientChooseListener implements ChoosePatientDialog.OnPatientChosenListener {

    public final AdDetailActivity activity;

    public PatientChooseListener(AdDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex item) {
        AdDetailActivity.setPatientNo(activity, item.getYlzh());
        AdDetailActivity.setPatientName(activity, item.getXm());
        // The dialog is created once and reused. Later picks only update the stored patient and
        // show the same dialog again.
        if (AdDetailActivity.getSendDialog(activity) == null) {
            AdDetailActivity.setSendDialog(activity, new SendTextDialog(activity, 2131820554));
            AdDetailActivity.getSendDialog(activity).setListener(new SendTextCallback(this));
        }
        AdDetailActivity.getSendDialog(activity).show();
    }
}
