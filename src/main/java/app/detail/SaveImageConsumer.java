/*
 * Consumes the path emitted by Base64ImageSource on the main thread and completes the task's page
 * callback. An empty path becomes code -1 with a failure message, and any other path becomes code
 * 0 with the path.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import io.reactivex.functions.Consumer;
import app.util.TextFormatUtils;

public class SaveImageConsumer implements Consumer<String> {
    public final SaveImageTask task;

    public SaveImageConsumer(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void accept(String filePath) {
        if (TextFormatUtils.isEmpty(filePath)) {
            task.callback.complete(WebActivity.buildResponseFor(task.owner.activity, -1,
                    "保存图片：失败！", filePath));
        } else {
            task.callback.complete(WebActivity.buildResponseFor(task.owner.activity, 0,
                    "保存图片：成功", filePath));
        }
    }
}
