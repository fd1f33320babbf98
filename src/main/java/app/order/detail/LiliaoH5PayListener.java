/*
 * Handles a pay-type choice by opening WebActivity for a result. It passes a Bundle that carries
 * the chosen type's H5 url under "url" and true under "isShowClose".
 */
package app.order.detail;

import android.os.Bundle;

import app.util.ActivityNavigator;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class LiliaoH5PayListener implements ChoosePayTypeDialog.PayTypeItemListener {
    public final OrderDetailLiliaoActivity activity;

    public LiliaoH5PayListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(PayType payType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowClose", true);
        bundle.putString("url", payType.getH5Url());
        // Request code 5 is what identifies this web page's result when it returns to the
        // activity.
        ActivityNavigator.startActivityForResult(activity, WebActivity.class, 5, bundle);
    }
}
