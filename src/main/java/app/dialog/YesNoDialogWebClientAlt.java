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
    final public YesNoDialog dialog;

    public YesNoDialogWebClientAlt(YesNoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    /**
     * Here the default handling runs before the webview is shown. The error callbacks below use
     * the reverse order.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.dialog.webview.setVisibility(View.VISIBLE);
    }

    /**
     * The older error overload, reported on platforms below API 23.
     */
    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        dialog.webview.setVisibility(View.VISIBLE);
        super.onReceivedError(webView, i, str, str2);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        dialog.webview.setVisibility(View.VISIBLE);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    /**
     * Defers to the default handling, which cancels the load on a certificate error.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
