/*
 * WebViewClient for the WebView in YesNoDialog that uses the same hooks as YesNoDialogWebClient,
 * except that the page-finished step runs super before making the view visible. Load errors of
 * both the legacy and the request-based kind make the view visible first and then defer to the
 * base class. Navigation and SSL failures are left to the platform's default handling.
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

/**
 * Same behaviour as YesNoDialogWebClient.
 */
public class YesNoDialogWebClientAlt extends WebViewClient {
    /**
     * Every visibility change targets this dialog's public webview field, so that field must be
     * set before the first page callback arrives.
     */
    final public YesNoDialog dialog;

    public YesNoDialogWebClientAlt(YesNoDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returning the base result, which is false, keeps navigation inside this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // This runs after super.onPageFinished, so the view becomes visible only once the base
        // handling has completed.
        this.dialog.webview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        dialog.webview.setVisibility(View.VISIBLE);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        dialog.webview.setVisibility(View.VISIBLE);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    /**
     * Handled by the base class, which cancels the request when the certificate check fails.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
