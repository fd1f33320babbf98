/*
 * Handles a pay type chosen in ChoosePayTypeDialog on the consultation order screen. It marks the
 * activity as paying, stores the chosen type's name, then starts WeChat, Alipay or family payment
 * for the activity's order number, depending on that name.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class ZixunPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {
    public final OrderDetailZixunActivity activity;

    public ZixunPayTypeListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // The paying flag and the method name are set before the switch, and for any type that is
        // chosen.
        OrderDetailZixunActivity.setPaying(activity, true);
        OrderDetailZixunActivity.setPayMethod(activity, payType.getTypeName());
        // The switch reads back the method that was just stored. Any other name matches no case,
        // so no request is sent, but the paying flag stays true.
        switch (OrderDetailZixunActivity.getPayMethod(activity)) {
            case "wxPay":
                activity.getPresenter().payWithWechat(activity, OrderDetailZixunActivity.getOrderNo(activity));
                break;
            case "aliPay":
                activity.getPresenter().payWithAlipay(activity, OrderDetailZixunActivity.getOrderNo(activity));
                break;
            case "familyPay":
                // Family payment also passes the chosen type's item id to queryPayVersion.
                activity.getPresenter().queryPayVersion(activity, OrderDetailZixunActivity.getOrderNo(activity), payType.getItemId());
                break;
        }
    }
}
