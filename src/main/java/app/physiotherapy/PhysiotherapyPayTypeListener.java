/*
 * Acts on the payment method chosen in ChoosePayTypeDialog for PhysiotherapyPayActivity, starting
 * a presenter load with the activity's recipe number.
 */
package app.physiotherapy;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class PhysiotherapyPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayTypeListener(PhysiotherapyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Type 1 calls loadExtra and type 2 calls loadSecondData. Any other type value starts no
        // request.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().loadExtra(activity, PhysiotherapyPayActivity.getRecipeNo(activity));
                break;
            case 2:
                activity.getPresenter().loadSecondData(activity, PhysiotherapyPayActivity.getRecipeNo(activity));
                break;
            default:
                // ignore
        }
    }
}
