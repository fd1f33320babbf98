/*
 * Handles the pay-type dialog's confirm. It marks the activity as paying and stores the type name
 * as the pay method. It then dispatches on that name to one of three presenter calls, each with
 * the activity's current order number; familyPay also passes the pay type's item id.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class LiliaoPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {
    public final OrderDetailLiliaoActivity activity;

    public LiliaoPayTypeListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onConfirm(PayType payType) {
        // Because the flag is set before the dispatch, LiliaoDismissListener skips its -2 status
        // call when the dialog closes after a confirm.
        OrderDetailLiliaoActivity.setPaying(activity, true);
        // 说明：记录支付类型
        OrderDetailLiliaoActivity.setPayMethod(activity, payType.getTypeName());
        // A name that matches no case makes no request, but the paying flag set above stays true.
        switch (OrderDetailLiliaoActivity.getPayMethod(activity)) {
            // 说明：微信支付
            case "wxPay":
                activity.getPresenter().cancelRefundPresenter(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
                break;
            // 说明：支付宝支付
            case "aliPay":
                activity.getPresenter().queryRefund(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
                break;
            // 说明：家庭支付
            case "familyPay":
                activity.getPresenter().queryLiliao(activity, OrderDetailLiliaoActivity.getOrderNo(activity), payType.getItemId());
                break;
        }
    }
}
