/*
 * WebViewClient for the YesDialog's webview. It makes that view visible once a page finishes
 * loading, and also when either error callback fires, so it is shown whether or not the load
 * succeeds. The remaining overrides only call the WebViewClient defaults.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.share.kouxiaoer.view.dialog.YesDialog;

public class YesDialogWebViewClient extends WebViewClient {

    public final YesDialog dialog;

    public YesDialogWebViewClient(YesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reveals the webview once the page has loaded.
        dialog.webview.setVisibility(View.VISIBLE);

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload receives a WebResourceRequest; the view is revealed so a failed load is
        // not left hidden.
        dialog.webview.setVisibility(View.VISIBLE);

        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the request on an SSL error.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The default returns false, so the WebView itself loads every navigated URL.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Older error callback with an error code and failing URL; it reveals the view the same
        // way as the request-based overload.
        dialog.webview.setVisibility(View.VISIBLE);

        super.onReceivedError(view, errorCode, description, failingUrl);
    }


}
