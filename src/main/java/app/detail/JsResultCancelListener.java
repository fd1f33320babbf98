/*
 * Cancels the pending JavaScript dialog result when the web page's native dialog is dismissed
 * without an answer, so the page's alert or confirm call gets a reply.
 */
package app.detail;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.share.kouxiaoer.ui.web.WebActivity;

public class JsResultCancelListener implements DialogInterface.OnCancelListener {

    public final WebActivity.ChromeClient chromeClient;
    public final JsResult result;

    public JsResultCancelListener(WebActivity.ChromeClient chromeClient, JsResult result) {
        super();
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
