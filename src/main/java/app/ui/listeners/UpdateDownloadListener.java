/*
 * Shows progress while an app update downloads. onStart opens a progress dialog that cannot be
 * cancelled and onProgress updates it. Error and success are handed to tasks posted on the main
 * looper, success after a 500 ms delay. A cancel resumes the splash flow.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import app.dialog.LoadingProgressDialog;
import app.util.DownloadUtils;
import app.util.LogUtils;

public class UpdateDownloadListener implements DownloadUtils.DownloadProgressListener {
    public LoadingProgressDialog progressDialog;
    public final AppUpdateCallback updateCallback;

    public UpdateDownloadListener(AppUpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    @Override
    public void onStart() {
        progressDialog = new LoadingProgressDialog(updateCallback.activity);
        // Blocking both outside touches and back keeps the dialog up for the whole download.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setOnCancelListener(new DownloadCancelListener(this));
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.i(updateCallback.activity.TAG, "downloadFile-onProgressUpdate（）-progress:" + progress);
        // The null check covers progress reported before onStart has created the dialog.
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
            // A progress of 42 shows the message "42%".
            progressDialog.setMessage(progress + "%");
        }
    }

    @Override
    public void onError(String msgStr) {
        LogUtils.e(updateCallback.activity.TAG, "downloadFile-onDownloadError（）-msgStr:" + msgStr);
        // Posting to the main looper lets the error task update the UI even when the download
        // reports from another thread.
        new Handler(Looper.getMainLooper()).post(new DownloadErrorTask(this, msgStr));
    }

    @Override
    public void onSuccess(String pathStr) {
        LogUtils.d(updateCallback.activity.TAG, "downloadFile-onDownloadFinish（）-path：" + pathStr);
        // The finish task receives the downloaded path unchanged and runs 500 ms after the report.
        new Handler(Looper.getMainLooper()).postDelayed(new DownloadFinishTask(this, pathStr), 500);
    }

    @Override
    public void onCancel() {
        LogUtils.d(updateCallback.activity.TAG, "downloadFile-onDownloadCancel（）");
        // A cancelled download carries on with the splash screen instead of leaving the user
        // stuck.
        updateCallback.activity.scheduleSplash();
    }
}
