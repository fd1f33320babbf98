/*
 * Closes the feedback activity through its static closeActivity helper when the user confirms the
 * dialog.
 */
package app.medicalrecord;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;

public class ConditionFeedbackYesListener implements ConfirmListener {
    public final ConditionFeedbackActivity activity;
    public ConditionFeedbackYesListener(ConditionFeedbackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClickYes() {
        ConditionFeedbackActivity.closeActivity(activity);
    }
}
