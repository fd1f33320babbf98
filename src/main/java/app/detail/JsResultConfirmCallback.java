/*
 * When the user presses yes in the web page's confirm dialog, it confirms the JavaScript result,
 * so the page's call returns as accepted.
 */
package app.detail;

import android.webkit.JsResult;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.web.WebActivity;

public class JsResultConfirmCallback implements ConfirmListener {

    public final WebActivity.ChromeClient chromeClient;
    public final JsResult result;

    public JsResultConfirmCallback(WebActivity.ChromeClient chromeClient, JsResult result) {
        super();
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClickYes() {
        result.confirm();
    }
}
