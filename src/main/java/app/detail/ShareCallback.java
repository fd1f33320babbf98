/*
 * Maps share outcomes to replies on ShareTask's page callback. Cancel gives -2, completion gives 0
 * with a success message, and errors pass their own code and message; with a null callback each
 * outcome is dropped.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.helper.UploadCallback;

public class ShareCallback implements UploadCallback {
    public final ShareTask task;

    public ShareCallback(ShareTask task) {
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
