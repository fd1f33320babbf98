/*
 * On confirming a pay type, marks the activity as paying, stores the type name and starts the
 * matching presenter call with the order number. "wxPay" and "aliPay" pay directly, and
 * "familyPay" first queries the pay version with the item id.
 */
package app.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class PayTypeChosenListener implements ChoosePayTypeDialog.PayTypeConfirmListener {
    public final WebActivity activity;

    public PayTypeChosenListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Setting paying first stops PayDialogDismissListener from reporting a cancel when the
        // dialog closes.
        WebActivity.setPaying(activity, true);
        WebActivity.setPayType(activity, payType.getTypeName());
        // An unmatched name leaves paying true with no request started.
        switch (WebActivity.getPayType(activity)) {
            case "wxPay":
                activity.getPresenter().payWithWechat(activity,
                        WebActivity.getOrderNo(activity));
                break;
            case "aliPay":
                activity.getPresenter().payWithAlipay(activity,
                        WebActivity.getOrderNo(activity));
                break;
            case "familyPay":
                activity.getPresenter().queryPayVersion(activity,
                        WebActivity.getOrderNo(activity), payType.getItemId());
                break;
        }
    }
}
