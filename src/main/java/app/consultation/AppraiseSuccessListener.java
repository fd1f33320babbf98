package app.consultation;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionAppraiseActivity;

/**
 * Confirming the success dialog closes the appraise screen with the result already set.
 */
public class AppraiseSuccessListener implements ConfirmListener {
    public final ConditionAppraiseActivity activity;

    public AppraiseSuccessListener(ConditionAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.finish();
    }
}
