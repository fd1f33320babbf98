/*
 * Holds the patient chooser activity and, when the advice dialog reports a pick, calls the
 * activity's static selectAdvice with both, so all follow-up work stays in the activity.
 */
package app.physiotherapy;

import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity;
import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog;

/**
 * Continues the patient chooser's flow with the advice picked in the advice dialog.
 */
public class ChoosePatientAdviceListener implements ChooseAdviceDialog.OnAdviceChosenListener {
    public final ChoosePatientActivity activity;

    public ChoosePatientAdviceListener(ChoosePatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdviceChosen(PhysiotherapyAdvice advice) {
        ChoosePatientActivity.selectAdvice(activity, advice);
    }
}
