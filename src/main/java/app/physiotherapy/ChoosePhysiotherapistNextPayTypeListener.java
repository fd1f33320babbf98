/*
 * Acts on the payment method chosen in ChoosePayTypeDialog for ChoosePhysiotherapistNextActivity,
 * starting a presenter request with the activity's pay id.
 */
package app.physiotherapy;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class ChoosePhysiotherapistNextPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextPayTypeListener(ChoosePhysiotherapistNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Type 1 calls loadTnDoctors and type 2 calls checkPhysiotherapist. Any other type value
        // does nothing, so that choice produces no request at all.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().loadTnDoctors(activity, ChoosePhysiotherapistNextActivity.getPayId(activity));
                break;
            case 2:
                activity.getPresenter().checkPhysiotherapist(activity, ChoosePhysiotherapistNextActivity.getPayId(activity));
                break;
            default:
                // ignore
        }
    }
}
