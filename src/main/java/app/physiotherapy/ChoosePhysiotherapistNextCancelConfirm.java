/*
 * Confirm callback for a dialog on ChoosePhysiotherapistNextActivity: when the user presses yes,
 * it closes the activity through the static closeActivity helper.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;

import app.dialog.ConfirmListener;

public class ChoosePhysiotherapistNextCancelConfirm implements ConfirmListener {
    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextCancelConfirm(ChoosePhysiotherapistNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ChoosePhysiotherapistNextActivity.closeActivity(activity);
    }
}
