/*
 * Routes a link reported through onResult. Web URLs, as judged by ActivityNavigator.isWebUrl, open
 * in WebActivity with the url and isShowClose keys; anything else goes to
 * ActivityNavigator.openLink.
 */
package app.order.detail;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

import app.dialog.PatientDialogListener;
import app.util.ActivityNavigator;

/**
 * 链接点击处理器：网页链接用 WebActivity 打开，其余交给 ActivityNavigator 处理
 */
public class LiliaoLinkListener implements PatientDialogListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoLinkListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String link) {
        // This check picks between an in-app web page and openLink; isShowClose is set to true
        // only on the web page path.
        if (ActivityNavigator.isWebUrl(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", link);
            bundle.putBoolean("isShowClose", true);
            ActivityNavigator.startActivity(activity, WebActivity.class, bundle);
        } else {
            ActivityNavigator.openLink(activity, link);
        }
    }

    /**
     * onClose takes no action.
     */
    @Override
    public void onClose() {

    }

}
