/*
 * When YesNoDialog is dismissed, passes its embedded WebView to WebViewUtil.destroyWebView so the
 * view is torn down along with the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.util.WebViewUtil;

import com.share.kouxiaoer.view.dialog.YesNoDialog;

public class YesNoDialogDismissListener implements DialogInterface.OnDismissListener {
    final public YesNoDialog dialog;

    public YesNoDialogDismissListener(YesNoDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The field is read once into a local; if it is null, the teardown is skipped entirely.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        WebView webview = dialog.webview;
        if(webview != null)
            WebViewUtil.destroyWebView(webview);
    }
}
