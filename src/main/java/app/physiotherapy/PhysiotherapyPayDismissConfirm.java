/*
 * Confirm callback that closes PhysiotherapyPayActivity through closeActivityOnClose once the user
 * presses yes.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;

import app.dialog.ConfirmListener;

public class PhysiotherapyPayDismissConfirm implements ConfirmListener {
    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayDismissConfirm(PhysiotherapyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        PhysiotherapyPayActivity.closeActivityOnClose(activity);
    }
}
