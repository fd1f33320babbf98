/*
 * Download callback for an image saved from a URL. It completes the task's page callback with -1
 * and a failure message when the returned path is empty, and otherwise with 0 and the path.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.util.DownloadUtils;
import app.util.TextFormatUtils;

public class SaveImageCallback implements DownloadUtils.DownloadCallback {
    public final SaveImageTask task;

    public SaveImageCallback(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String filePath) {
        if (TextFormatUtils.isEmpty(filePath)) {
            task.callback.complete(WebActivity.buildResponseFor(task.owner.activity, -1,
                    "保存图片：失败！", filePath));
        } else {
            task.callback.complete(WebActivity.buildResponseFor(task.owner.activity, 0,
                    "保存图片：成功", filePath));
        }
    }
}
