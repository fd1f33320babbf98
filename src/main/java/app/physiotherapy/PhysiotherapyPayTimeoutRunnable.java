/*
 * Runnable that reloads the second extra data for the activity's recipe number.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;

public class PhysiotherapyPayTimeoutRunnable implements Runnable {
    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayTimeoutRunnable(PhysiotherapyPayActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        // Nothing is requested when the run comes after the activity has started finishing.
        if (!activity.isFinishing()) {
            activity.getPresenter().loadSecondExtra(activity, PhysiotherapyPayActivity.getRecipeNo(activity));
        }
    }
}
