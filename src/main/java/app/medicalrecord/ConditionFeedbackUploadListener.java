/*
 * Reacts to the OssUploader batch photo upload on the feedback screen. Success and failure both
 * close the loading dialog first; then success submits the feedback with the returned data, and
 * failure shows the upload error.
 */
package app.medicalrecord;

import app.helper.OssUploader;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;

public class ConditionFeedbackUploadListener implements OssUploader.BatchUploadListener {
    public final ConditionFeedbackActivity activity;
    public ConditionFeedbackUploadListener(ConditionFeedbackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBatchSuccess(String client, String data) {
        activity.dismissLoadingDialog();
        activity.submitFeedbackWithPhotos(data);
    }

    @Override
    public void onBatchFailure(String code, String statusCode, String errorMsg) {
        activity.dismissLoadingDialog();
        activity.showUploadError(statusCode, errorMsg);
    }

    @Override
    public void onBatchProgress(long completed, long total) {
        // Example: completed 2 with total 3 puts "（2/3）" into the loading text.
        activity.updateLoading("正在上传（" + completed + "/" + total + "）");
    }
}
