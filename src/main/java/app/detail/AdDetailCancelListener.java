package app.detail;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class AdDetailCancelListener implements DialogInterface.OnCancelListener {

    public final AdDetailActivity.ChromeClient activity;
    public final JsResult result;

    public AdDetailCancelListener(AdDetailActivity.ChromeClient activity, JsResult result) {
        super();
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog must cancel the JsResult, or the page's JavaScript dialog call
        // stays waiting.
        result.cancel();
    }
}
