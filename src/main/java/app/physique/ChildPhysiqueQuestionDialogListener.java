/*
 * Dialog callback for the question activity: confirming sets RESULT_OK and closes the activity,
 * and cancelling has no effect.
 */
package app.physique;

import android.app.Activity;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableQuestionActivity;

public class ChildPhysiqueQuestionDialogListener implements ConfirmCancelListener {
    public final ChildPhysiqueTableQuestionActivity activity;

    public ChildPhysiqueQuestionDialogListener(ChildPhysiqueTableQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
    // The result is set before closeActivity runs, so it is already in place when the activity
    // closes.
    activity.setResult(Activity.RESULT_OK);
        ChildPhysiqueTableQuestionActivity.closeActivity(activity);
    }

    /**
     * Cancelling leaves the activity open and its result unchanged.
     */
    @Override
    public void onClickNo() {
    }
}
