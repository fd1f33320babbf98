/*
 * Runs once an update download is done: the listener supplies both the progress dialog and,
 * through its owner, the About activity that builds the install intent and starts it.
 */
package ui.personal.info;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity;

import java.io.File;

/**
 * A finished update download on the About screen closes the progress dialog and hands the APK to
 * the installer.
 */
public class DownloadFinishRunnable implements Runnable {
    public final AppDownloadListener downloadListener;
    public final String path;

    public DownloadFinishRunnable(AppDownloadListener downloadListener, String path) {
        this.downloadListener = downloadListener;
        this.path = path;
    }

    @Override
    public void run() {
        if (downloadListener.progressDialog != null) {
            downloadListener.progressDialog.dismiss();
        }
        AboutActivity activity = downloadListener.owner.activity;
        // The installer receives a content URI under the app's fileprovider authority rather than
        // a file path; getUriForFile throws IllegalArgumentException when the path is not under a
        // root that provider shares.
        Uri uri = FileProvider.getUriForFile(activity, "com.share.kouxiaoer.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without the read grant, the installer could not open the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
