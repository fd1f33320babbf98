/*
 * Confirm callback that closes PhysiotherapyPayActivity through closeActivityOnCancel once the
 * user presses yes.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;

import app.dialog.ConfirmListener;

public class PhysiotherapyPayExitConfirm implements ConfirmListener {
    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayExitConfirm(PhysiotherapyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        PhysiotherapyPayActivity.closeActivityOnCancel(activity);
    }
}
