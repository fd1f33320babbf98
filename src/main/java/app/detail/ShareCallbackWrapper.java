/*
 * Gives AltShareTask the same mapping as ShareCallback: cancel replies -2, completion 0, and
 * errors their own code and message. All replies are built with buildErrorFor, and nothing is sent
 * when the task's callback is null.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.helper.UploadCallback;

public class ShareCallbackWrapper implements UploadCallback {
    public final AltShareTask task;

    public ShareCallbackWrapper(AltShareTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        if (task.callback != null) {
            task.callback.complete(WebActivity.buildErrorFor(task.owner.activity, -2, "分享取消"));
        }
    }

    @Override
    public void onComplete() {
        if (task.callback != null) {
            task.callback.complete(WebActivity.buildErrorFor(task.owner.activity, 0, "分享成功"));
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (task.callback != null) {
            task.callback.complete(WebActivity.buildErrorFor(task.owner.activity, code, msg));
        }
    }
}
