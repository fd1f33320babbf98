/*
 * Second step after YaopinPayConfirm: the chosen pay type starts a presenter payment for the
 * activity's logistics order number, with the activity reached through the owning confirm
 * listener.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

/**
 * 支付方式（处方）
 */
public class YaopinPayTypeSelected implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final YaopinPayConfirm owner;

    public YaopinPayTypeSelected(YaopinPayConfirm owner) {
        this.owner = owner;
    }


    @Override
    public void onConfirm(PayType payType) {
        // Type 1 goes to payWithWechat and type 2 to payWithAlipay, and any other value starts
        // nothing. Unlike YaopinPayTypeSelected2, only the logistics order number is paid.
        switch (payType.getType()) {
            case 1:
                owner.activity.getPresenter().payWithWechat(owner.activity, OrderDetailYaopinActivity.logisticsOrderNoOf(owner.activity));
                break;
            case 2:
                owner.activity.getPresenter().payWithAlipay(owner.activity, OrderDetailYaopinActivity.logisticsOrderNoOf(owner.activity));
                break;
        }
    }
}
