/*
 * Dismiss listener that destroys the YesDialog's webview through WebViewUtil whenever the dialog
 * closes, if that webview exists.
 */
package app.dialog;

import android.content.DialogInterface;

import com.share.kouxiaoer.view.dialog.YesDialog;

import app.util.WebViewUtil;

public class YesDialogDismissListener implements DialogInterface.OnDismissListener {

    public final YesDialog dialog;

    public YesDialogDismissListener(YesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Uses the stored field, not the DialogInterface parameter, which shadows its name.
        if (this.dialog.webview != null){
            WebViewUtil.destroyWebView(this.dialog.webview);
        }
    }

}
