/*
 * Tracks the APK download started by UpdateConfirmListener. On start it opens a progress dialog
 * over the owner's AboutActivity and updates it on each progress step. Error and finish results go
 * to runnables on the main thread, and the dialog's cancel listener can stop the download task.
 */
package ui.personal.info;

import android.os.Handler;
import android.os.Looper;

import app.dialog.LoadingProgressDialog;
import app.util.DownloadUtils;
import app.util.LogUtils;

public class AppDownloadListener implements DownloadUtils.DownloadProgressListener {

    public final UpdateConfirmListener owner;

    /**
     * Null until onStart runs; a new dialog is built on each start.
     */
    public LoadingProgressDialog progressDialog;

    public AppDownloadListener(UpdateConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        progressDialog = new LoadingProgressDialog(owner.activity);
        // Neither an outside touch nor the back key closes the dialog, so only an explicit
        // cancel() call reaches the listener set below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setOnCancelListener(new DownloadCancelListener(this));
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.verbose(owner.activity.TAG, "downloadFile-onProgressUpdate（）-progress:" + progress);
        // Progress that arrives before onStart has built the dialog is logged but not shown.
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
            // Example: progress 42 sets the bar to 42 and the text to "42%".
            progressDialog.setMessage(progress + "%");
        }
    }

    @Override
    public void onCancel() {
        LogUtils.debug(owner.activity.TAG, "downloadFile-onDownloadCancel（）");
    }

    @Override
    public void onError(String msgStr) {
        LogUtils.error(owner.activity.TAG, "downloadFile-onDownloadError（）-msgStr:" + msgStr);
        // Posting to the main looper runs the error handling on the UI thread, whatever thread
        // reported the error.
        new Handler(Looper.getMainLooper()).post(new DownloadErrorRunnable(this, msgStr));
    }

    @Override
    public void onSuccess(String path) {
        LogUtils.debug(owner.activity.TAG, "downloadFile-onDownloadFinish（）-path：" + path);
        // The finished file path is handled 500 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DownloadFinishRunnable(this, path), 500);
    }
}
