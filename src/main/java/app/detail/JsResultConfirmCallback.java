package app.detail;

import android.webkit.JsResult;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.web.WebActivity;

public class JsResultConfirmCallback implements ConfirmListener {

    public final WebActivity.ChromeClient activity;
    public final JsResult result;

    public JsResultConfirmCallback(WebActivity.ChromeClient activity, JsResult result) {
        super();
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClickYes() {
        // Confirming answers the page's JavaScript dialog, so the waiting script can continue.
        result.confirm();
    }
}
