/*
 * Batch upload listener for the replenish screen. Success closes the loading dialog and submits
 * the returned urls string as is; failure closes the dialog and shows the error.
 */
package app.consultation;

import app.helper.OssUploader;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionReplenishActivity;

public class UploadCallback2 implements OssUploader.BatchUploadListener {
    public final ConditionReplenishActivity activity;

    public UploadCallback2(ConditionReplenishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBatchSuccess(String sessionId, String urls) {
        activity.dismissLoadingDialog();
        activity.submitReplenish(urls);
    }

    @Override
    public void onBatchFailure(String sessionId, String url, String errorMsg) {
        activity.dismissLoadingDialog();
        activity.showFailure(url, errorMsg);
    }

    @Override
    public void onBatchProgress(long uploaded, long total) {
        // Progress is shown as a count; for example, uploaded 2 with total 5 shows 2/5.
        activity.updateLoading("正在上传（" + uploaded + "/" + total + "）");
    }
}
