package app.ui.listeners;

import com.share.kouxiaoer.ui.SplashActivity;

/**
 * A failed update download closes the progress dialog, shows the message and goes on with the
 * splash.
 */
public class DownloadErrorTask implements Runnable {
    public final UpdateDownloadListener downloadListener;
    public final String msg;

    public DownloadErrorTask(UpdateDownloadListener downloadListener, String msg) {
        this.downloadListener = downloadListener;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (downloadListener.progressDialog != null) {
            downloadListener.progressDialog.dismiss();
        }
        SplashActivity activity = downloadListener.updateCallback.activity;
        activity.showErrorMsg(msg);
        activity.scheduleSplash();
    }
}
