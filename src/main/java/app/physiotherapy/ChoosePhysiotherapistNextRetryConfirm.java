/*
 * Confirm callback that, when yes is pressed, closes ChoosePhysiotherapistNextActivity through its
 * static closePage helper.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;

import app.dialog.ConfirmListener;

public class ChoosePhysiotherapistNextRetryConfirm implements ConfirmListener {
    /**
     * The activity whose page is closed on confirmation.
     */
    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextRetryConfirm(ChoosePhysiotherapistNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ChoosePhysiotherapistNextActivity.closePage(activity);
    }
}
