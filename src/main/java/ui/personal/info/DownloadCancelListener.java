/*
 * Cancels the running download when its progress dialog is cancelled, reaching the task through
 * the AboutActivity that owns the download.
 */
package ui.personal.info;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity;

public class DownloadCancelListener implements DialogInterface.OnCancelListener {

    public final AppDownloadListener downloadListener;

    public DownloadCancelListener(AppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // When no task is stored, the cancel is skipped; otherwise the task is cancelled with
        // true.
        if (AboutActivity.getTask(downloadListener.owner.activity) != null) {
            AboutActivity.getTask(downloadListener.owner.activity).cancel(true);
        }
    }

}
