/*
 * Opens the chosen pay type's H5 page in WebActivity for a result, so the consultation screen gets
 * control back once the page closes.
 */
package app.order.detail;

import android.os.Bundle;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import app.util.ActivityNavigator;

public class ZixunWebPayListener implements ChoosePayTypeDialog.PayTypeItemListener {
    public final OrderDetailZixunActivity activity;

    public ZixunWebPayListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(PayType payType) {
        Bundle bundle = new Bundle();
        // The bundle tells WebActivity to show its close button and passes it the page url from
        // the pay type.
        bundle.putBoolean("isShowClose", true);
        bundle.putString("url", payType.getH5Url());
        ActivityNavigator.startForResult(activity, WebActivity.class, 5, bundle);
    }
}
