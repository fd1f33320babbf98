/*
 * Cancels the splash activity's download task when the update progress dialog is cancelled,
 * reaching the activity through the download listener's update callback.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.SplashActivity;

/**
 * Cancelling the update progress dialog stops the running download.
 */
public class DownloadCancelListener implements DialogInterface.OnCancelListener {
    public final UpdateDownloadListener downloadListener;

    public DownloadCancelListener(UpdateDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        SplashActivity activity = downloadListener.updateCallback.activity;
        // No task is set before a download starts; cancel(true) also interrupts the task's thread
        // if it is running.
        if (SplashActivity.getAsyncTask(activity) != null) {
            SplashActivity.getAsyncTask(activity).cancel(true);
        }
    }
}
