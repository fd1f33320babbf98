/*
 * Runnable that carries one progress reading, progress out of max, to the upload listener. The
 * listener is read from the owner only when run, so if it is null by then the reading is dropped.
 */
package app.helper;

/** 回调上传进度 */
public class ProgressNotifier implements Runnable {
    public final UploadProgressCallback mOwner;
    public final long mProgress;
    public final long mMax;

    public ProgressNotifier(UploadProgressCallback mOwner, long mProgress, long mMax) {
        this.mOwner = mOwner;
        this.mProgress = mProgress;
        this.mMax = mMax;
    }

    @Override
    public void run() {
        OssUploader.UploadListener listener = mOwner.listener;
        if (null != listener) {
            listener.onProgress(mProgress, mMax);
        }
    }
}
