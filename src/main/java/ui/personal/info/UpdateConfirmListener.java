/*
 * Starts the app update download when the user confirms, fetching from the version's update URL;
 * declining does nothing.
 */
package ui.personal.info;

import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity;

import java.io.File;

import app.config.AgreementUrls;
import app.dialog.ConfirmCancelListener;
import app.util.DownloadUtils;
import app.util.FileHelper;

public class UpdateConfirmListener implements ConfirmCancelListener {

    public final AboutActivity activity;

    public final AppVersion appVersion;

    public UpdateConfirmListener(AboutActivity activity, AppVersion appVersion) {
        this.activity = activity;
        this.appVersion = appVersion;
    }

    @Override
    public void onClickYes() {
        // The APK is written to a file under the download directory, and progress goes to a new
        // AppDownloadListener. The returned task is stored on the activity so
        // DownloadCancelListener can cancel it later.
        AboutActivity.setTask(activity, DownloadUtils.downloadFileWithProgress(FileHelper.createFile(AgreementUrls.DOWNLOAD_DIR + File.separator + FileHelper
                .APK_FILE_NAME), appVersion.getUpdateUrl(), new AppDownloadListener(this)));
    }

    @Override
    public void onClickNo() {

    }

}
