/*
 * Receives byte progress from the storage SDK for one put request and logs the bytes and a whole
 * percent. It then posts a ProgressNotifier carrying the raw sizes through MainThreadPoster; the
 * percent itself is only logged.
 */
package app.helper;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.util.LogUtils;

/**
 * 上传进度回调
 *
 */
public class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Used here only for its log tag.
     */
    public final OssUploader uploader;
    public final OssUploader.UploadListener listener;

    public UploadProgressCallback(OssUploader uploader, OssUploader.UploadListener listener) {
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        LogUtils.i(OssUploader.getTag(uploader), "PutObject-ProgressCallback-onProgress()-currentSize: " + currentSize + " totalSize: " + totalSize);
        // Integer percent of bytes sent, e.g. 512 of 2048 gives 25. A totalSize of 0 means
        // there is nothing to send, so it counts as 100.
        int currentProgress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 100;
        LogUtils.i(OssUploader.getTag(uploader), "上传进度: " + String.valueOf(currentProgress) + "%");
        MainThreadPoster.getInstance().post(new ProgressNotifier(this,currentSize,totalSize));
    }
}
