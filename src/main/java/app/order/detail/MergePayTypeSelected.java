/*
 * Turns the pay type chosen in ChoosePayTypeDialog into a presenter payment call for the selected
 * ids of MyOrderMergePayContentActivity.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

/**
 * 合并支付
 */
public class MergePayTypeSelected implements ChoosePayTypeDialog.PayTypeConfirmListener {
    public final MyOrderMergePayContentActivity activity;

    public MergePayTypeSelected(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Type 1 calls payWithWechat and type 2 calls payWithAlipay, both with the ids read when
        // confirm is pressed. Any other type value starts no payment.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().payWithWechat(activity, MyOrderMergePayContentActivity.getSelectedIds(activity));
                break;
            case 2:
                activity.getPresenter().payWithAlipay(activity, MyOrderMergePayContentActivity.getSelectedIds(activity));
                break;
        }
    }
}
