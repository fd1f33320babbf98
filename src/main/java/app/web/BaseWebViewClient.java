package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view client: keeps the web view it serves; links open in that same view.
 */
public class BaseWebViewClient extends WebViewClient {

    public final WebView webView;

    public BaseWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
