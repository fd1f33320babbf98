/*
 * Dialog ConfirmListener bound to one pay activity; it defines only the yes action and keeps no
 * state beyond the activity reference.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;

import app.dialog.ConfirmListener;

public class PayCancelListener implements ConfirmListener {
    public final PhysiotherapyActionPayActivity activity;

    public PayCancelListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Yes closes the pay page through closeScreen.
     */
    @Override
    public void onClickYes() {
        PhysiotherapyActionPayActivity.closeScreen(activity);
    }
}
