/*
 * Ends scoring through the activity's static finishScoring helper when the user confirms the
 * dialog.
 */
package app.medicalrecord;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordScoreActivity;

public class ScoreDialogYesListener implements ConfirmListener {
    public final MedicalRecordScoreActivity activity;
    public ScoreDialogYesListener(MedicalRecordScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes()
    {
        MedicalRecordScoreActivity.finishScoring(activity);
    }
}
