/*
 * Configures WebView caching and tears WebViews down. configureCache stores app cache files in a
 * private app directory, turns on database and DOM storage, and picks the cache mode from network
 * state. destroyWebView detaches the view from its parent, clears history, form data and
 * optionally the cache, then destroys it.
 */
package app.util;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    public static void configureCache(Context context, WebView webView) {
        if (context == null) return;
        webView.getSettings().setAppCachePath(
                context.getApplicationContext().getDir("cache",
                        Context.MODE_PRIVATE).getPath()
        );
        webView.getSettings().setAppCacheEnabled(true);
        webView.setDrawingCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        //有网络时不使用缓存，无网络时只读取缓存
        if (IpUtils.isNetworkConnected(context)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }

    public static void destroyWebView(WebView webView) {
        destroyWebView(webView, false);
    }

    public static void destroyWebView(WebView webView, boolean clearCache) {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            if (clearCache) {
                // Passing true also deletes cached files on disk, not only the in-memory cache.
                webView.clearCache(true);
            }
            webView.clearHistory();
            webView.clearFormData();
            webView.removeAllViews();
            // destroy comes last because the WebView must not be used after it; the view has
            // already been removed from its parent.
            webView.destroy();
        }
    }

}
