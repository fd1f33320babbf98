/*
 * Records the pay type name as soon as it is selected in the dialog, without setting paying or
 * starting a payment; PayTypeChosenListener does that on confirm.
 */
package app.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class PayTypeNameListener implements ChoosePayTypeDialog.PayTypeSelectListener {
    public final WebActivity activity;

    public PayTypeNameListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(PayType payType) {
        WebActivity.setPayType(activity, payType.getTypeName());
    }
}
