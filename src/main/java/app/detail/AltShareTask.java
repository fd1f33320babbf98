/*
 * Runnable that shares to WeChat Moments using the title, description, image URL and link captured
 * at construction. It reports the outcome to the page's completion handler through
 * ShareCallbackWrapper. It matches ShareTask except for the share target.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.helper.ShareHelper;
import wendu.dsbridge.CompletionHandler;

public class AltShareTask implements Runnable {
    public final WebActivity.JsBridge owner;
    public final int shareType;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String targetUrl;
    public final CompletionHandler<String> callback;

    public AltShareTask(WebActivity.JsBridge owner, int shareType, String title,
                        String description, String imageUrl, String targetUrl, CompletionHandler<String> callback) {
        this.owner = owner;
        this.shareType = shareType;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.callback = callback;
    }

    @Override
    public void run() {
        // ShareCallbackWrapper reads owner and callback back from this task when the share
        // finishes.
        ShareHelper.shareToWechatMoments(owner.activity, shareType, title, description, imageUrl,
                targetUrl, new ShareCallbackWrapper(this));
    }
}
