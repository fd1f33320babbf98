/*
 * Opens the chosen pay type's H5 page in WebActivity when an item is picked in
 * ChoosePayTypeDialog.
 */
package app.order.detail;

import android.os.Bundle;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import app.util.ActivityNavigator;

/**
 * 支付方式子项点击处理器 --> 打开 H5 支付页面
 */
public class GuahaoH5PayListener implements ChoosePayTypeDialog.PayTypeItemListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoH5PayListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(PayType item) {
        // The bundle keys url and isShowClose must match the names WebActivity reads; the URL
        // comes straight from the PayType, and isShowClose is always true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowClose", true);
        bundle.putString("url", item.getH5Url());
        // WebActivity is started for a result, with 5 passed alongside the bundle.
        ActivityNavigator.startActivityForResult(activity, WebActivity.class, 5, bundle);
    }
}
