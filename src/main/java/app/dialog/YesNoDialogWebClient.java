/*
 * WebViewClient for the WebView inside YesNoDialog. URL loading and SSL handling keep the platform
 * defaults. A finished page or a load error sets the dialog's WebView to visible. Both the legacy
 * per-code error callback and the request-based one are overridden, so the view is shown whichever
 * of the two the platform invokes.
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

import com.share.kouxiaoer.view.dialog.YesNoDialog;

public class YesNoDialogWebClient extends WebViewClient {
    final public YesNoDialog dialog;

    public YesNoDialogWebClient(YesNoDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The base implementation returns false here, so the WebView loads each link itself instead of
     * handing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView,url,favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Visibility is changed on dialog.webview, not on the webView argument; the two are the
        // same view only when this client is attached to that field's WebView.
        this.dialog.webview.setVisibility(View.VISIBLE);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // An error also reveals the view, so a failed load still shows whatever the WebView
        // rendered.
        this.dialog.webview.setVisibility(View.VISIBLE);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
        this.dialog.webview.setVisibility(View.VISIBLE);
        super.onReceivedError(webView, request, webResourceError);
    }

    /**
     * The base class cancels the load when an SSL error occurs, and this override keeps that
     * behavior.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView,sslErrorHandler,sslError);
    }
}
