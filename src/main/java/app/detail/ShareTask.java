/*
 * Runnable that shares to WeChat using the type, title, description, image URL and link captured
 * at construction. It sends the result back to the page through ShareCallback. AltShareTask is the
 * same but targets WeChat Moments.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.helper.ShareHelper;
import wendu.dsbridge.CompletionHandler;

public class ShareTask implements Runnable {
    public final WebActivity.JsBridge owner;
    public final int shareType;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String targetUrl;
    public final CompletionHandler<String> callback;

    public ShareTask(WebActivity.JsBridge owner, int shareType, String title, String description,
                     String imageUrl, String targetUrl, CompletionHandler<String> callback) {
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
        // ShareCallback reads owner and callback back from this task when the share ends.
        ShareHelper.shareToWechat(owner.activity, shareType, title, description, imageUrl,
                targetUrl, new ShareCallback(this));
    }
}
