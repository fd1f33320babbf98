/*
 * Entry points that start the APK and plain file download tasks on AsyncTask's default executor.
 * Each returns the running task, which callers can keep so they can cancel it.
 */
package app.util;

import android.os.AsyncTask;

public class DownloadUtils {
    /**
     * Log tag shared by both download tasks through getTag.
     */
    public static final String TAG = "j";

    public static String getTag() {
        return TAG;
    }

    /**
     * For FileDownloadTask, onSuccess also receives null when the download fails.
     */
    public interface DownloadCallback {
        public void onSuccess(String localFile);

    }

    public interface DownloadProgressListener extends DownloadCallback {
        void onStart();

        void onProgress(int progress);

        void onCancel();

        void onError(String msg);
    }

    /**
     * AsyncTask requires execute to be called on the main thread, so these methods must be too.
     */
    public static AsyncTask downloadApk(
            String savePath,
            String url,
            boolean overwrite,
            DownloadProgressListener listener) {
        LogUtils.debug(DownloadUtils.getTag(), "downloadFile-url：" + url);
        return new ApkDownloadTask(url, listener, savePath, overwrite).execute();
    }

    /**
     * 强制下载安装包
     */
    public static AsyncTask downloadFileForced(String savePath, String url, DownloadProgressListener listener) {
        return downloadApk(savePath, url, true, listener);
    }

    public static AsyncTask downloadFile(String savePath, String url, boolean overwrite, DownloadCallback callback) {
        LogUtils.debug(TAG, "downloadFile-url：" + url);
        return new FileDownloadTask(url, savePath, overwrite, callback).execute();
    }

    /**
     * 带进度条的文件下载
     */
    public static AsyncTask downloadFileWithProgress(String savePath, String url, final DownloadProgressListener listener) {
        // Same as downloadFileForced: overwrite is always true and progress comes from
        // ApkDownloadTask.
        return downloadFileForced(savePath, url, listener);
    }
}
