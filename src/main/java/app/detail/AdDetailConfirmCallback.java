package app.detail;

import android.webkit.JsResult;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class AdDetailConfirmCallback implements ConfirmListener {

    public final AdDetailActivity.ChromeClient activity;
    public final JsResult result;

    public AdDetailConfirmCallback(AdDetailActivity.ChromeClient activity, JsResult result) {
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
