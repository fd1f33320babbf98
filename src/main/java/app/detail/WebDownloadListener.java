/*
 * Forwards WebView download starts to WebActivity.callDownloadFile with the URL, content
 * disposition and MIME type, dropping the user agent and content length.
 */
package app.detail;

import android.webkit.DownloadListener;

import com.share.kouxiaoer.ui.web.WebActivity;

public class WebDownloadListener implements DownloadListener {
    public final WebActivity activity;

    public WebDownloadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebActivity.callDownloadFile(activity, url, contentDisposition, mimetype);
    }
}
