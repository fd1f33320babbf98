/*
 * Handles the two buttons of the update prompt shown on the splash screen. Accepting downloads the
 * new package while a progress listener reports on it. Declining either quits the app or carries
 * on with the splash flow.
 */
package app.ui.listeners;

import app.config.AgreementUrls;
import app.dialog.ConfirmCancelListener;
import app.util.DownloadUtils;
import app.util.FileHelper;

import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.ui.SplashActivity;

import java.io.File;

public class AppUpdateCallback implements ConfirmCancelListener {
    public final SplashActivity activity;
    public final AppVersion version;

    public AppUpdateCallback(SplashActivity activity, AppVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClickYes() {
        String url = version.getUpdateUrl();
        // The package is written to a file named FileHelper.fileName inside the download
        // directory.
        File file = FileHelper.prepareFile(AgreementUrls.DOWNLOAD_DIR + File.separator + FileHelper.fileName);
        // The task returned by the download helper is stored on the activity through its static
        // setter.
        SplashActivity.setAsyncTask(activity, DownloadUtils.downloadFileWithProgress(file.getPath(), url, new UpdateDownloadListener(this)));
    }

    @Override
    public void onClickNo() {
        // A forced update offers no way to continue, so refusing it exits the app.
        if (version.isForce()) {
            activity.getApp().exitApp(true);
        } else {
            activity.scheduleSplash();
        }
    }
}
