/*
 * When the user presses yes in the ad detail page's confirm dialog, it confirms the JavaScript
 * result, so the page's call returns as accepted.
 */
package app.detail;

import android.webkit.JsResult;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class AdDetailConfirmCallback implements ConfirmListener {

    public final AdDetailActivity.ChromeClient chromeClient;
    public final JsResult result;

    public AdDetailConfirmCallback(AdDetailActivity.ChromeClient chromeClient, JsResult result) {
        super();
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClickYes() {
        result.confirm();
    }
}
