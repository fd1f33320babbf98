/*
 * Handles the confirm button in ChoosePayTypeDialog for a Guahao order: it marks a method as
 * chosen, stores the type name on the activity, then starts the matching presenter call with the
 * activity's order number.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

/**
 * 挂号费对话框支付方法选择回调
 */
public class GuahaoPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoPayTypeListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType type) {
        // payTypeSelected is set first so that GuahaoDismissListener does not report the dismissal as
        // status -2.
        OrderDetailGuahaoActivity.setPayTypeSelected(activity, true);
        // Only wxPay, aliPay and familyPay start a request; any other name still sets
        // payTypeSelected and the stored method, so a later dismissal reports no -2.
        OrderDetailGuahaoActivity.setPayMethod(activity, type.getTypeName());
        switch (OrderDetailGuahaoActivity.getPayMethod(activity)) {
            case "wxPay":
                activity.getPresenter().payWithWechat(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
                break;
            case "aliPay":
                activity.getPresenter().payWithAlipay(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
                break;
            case "familyPay":
                // familyPay also passes the PayType item id to queryPayVersion.
                activity.getPresenter().queryPayVersion(activity, OrderDetailGuahaoActivity.getOrderNo(activity), type.getItemId());
                break;
        }
    }
}
