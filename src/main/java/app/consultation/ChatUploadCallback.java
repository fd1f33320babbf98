/*
 * Receives the progress and result of a single chat upload and applies them to the chat that
 * ChatActivity.getPendingChat returns. On success it passes the download URL on; on failure it
 * passes the error code.
 */
package app.consultation;

import app.helper.OssUploader;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatUploadCallback implements OssUploader.UploadListener {
    public final ChatActivity activity;

    public ChatUploadCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileUploaded(String key, String downloadUrl) {
        // Both outcomes close the loading dialog first and then report on the pending chat.
        activity.dismissLoadingDialog();

        activity.onUploadSuccess(ChatActivity.getPendingChat(activity), downloadUrl);
    }

    @Override
    public void onProgress(long current, long total) {
        // The percentage is current * 100 / total in long arithmetic; for example, 512 of 2048
        // gives 25. A total of 0 shows 100 instead of dividing by zero.
        activity.updateLoading("上传进度: " + (total > 0 ? current * 100L / total : 100) + "%");
    }

    @Override
    public void onFileFailed(String key, String code, String message) {
        activity.dismissLoadingDialog();
        // Failures are reported through onSendFailed with the error code and a fixed failure
        // text.
        activity.onSendFailed(ChatActivity.getPendingChat(activity), code, "发送图片失败！");
    }
}
