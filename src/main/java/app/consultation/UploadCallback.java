package app.consultation;

import app.helper.OssUploader;

import com.share.kouxiaoer.ui.main.home.consultation.QuickConditionDescActivity;

/**
 * Receives batch upload events for the quick consultation's photos: when all are up, the
 * consultation is submitted with their URLs.
 */
public class UploadCallback implements OssUploader.BatchUploadListener {
    public final QuickConditionDescActivity activity;

    public UploadCallback(QuickConditionDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBatchSuccess(String sessionId, String urls) {
        activity.dismissLoadingDialog();
        activity.submitConsultation(urls);
    }

    @Override
    public void onBatchFailure(String sessionId, String url, String errorMsg) {
        activity.dismissLoadingDialog();
        activity.showQuickConsultationError(url, errorMsg);
    }

    @Override
    public void onBatchProgress(long uploaded, long total) {
        activity.showLoadingDialog("正在上传（" + uploaded + "/" + total + "）");
    }
}
