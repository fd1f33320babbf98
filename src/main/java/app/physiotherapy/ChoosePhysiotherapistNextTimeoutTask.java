/*
 * Runnable that asks the presenter to check the physiotherapist for the activity's pay id.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;

public class ChoosePhysiotherapistNextTimeoutTask implements Runnable {
    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextTimeoutTask(ChoosePhysiotherapistNextActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        // A run that comes after the activity has started finishing sends no request.
        if (!activity.isFinishing()) {
            activity.getPresenter().checkPhysiotherapist(activity, ChoosePhysiotherapistNextActivity.getPayId(activity));
        }
    }
}
