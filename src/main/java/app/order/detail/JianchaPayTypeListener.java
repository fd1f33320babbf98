/*
 * Turns the pay type chosen in ChoosePayTypeDialog into a presenter query. The order number is
 * read from the activity at confirm time, not when the listener is built.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class JianchaPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final OrderDetailJianchaActivity activity;

    public JianchaPayTypeListener(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Type 1 calls queryWuliuInfo and type 2 calls queryLab; any other type does nothing.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().queryWuliuInfo(activity, OrderDetailJianchaActivity.getOrderNo(activity));
                break;
            case 2:
                activity.getPresenter().queryLab(activity, OrderDetailJianchaActivity.getOrderNo(activity));
                break;
        }
    }
}
