/*
 * Forwards WebView download starts to AdDetailActivity.callDownload with the URL, content
 * disposition and MIME type; the user agent and content length are dropped.
 */
package app.detail;

import android.webkit.DownloadListener;

import com.share.kouxiaoer.ui.web.AdDetailActivity;

public class AdDownloadListener implements DownloadListener {
    public final AdDetailActivity activity;

    public AdDownloadListener(AdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AdDetailActivity.callDownload(activity, url, contentDisposition, mimetype);
    }
}
