/*
 * Runnable posted by UploadResultCallback.onFailure that tells the UploadListener which local file
 * failed, with the service error code and message when a service exception exists. It does nothing
 * when the listener is null.
 */
package app.helper;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class UploadFailureTask implements Runnable {
    public final UploadResultCallback callback;
    public final PutObjectRequest request;
    public final ServiceException exception;

    public UploadFailureTask(UploadResultCallback callback, PutObjectRequest request, ServiceException exception) {
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            // 仅有本地异常时 exception 为 null
            callback.listener.onFileFailed(request.getUploadFilePath(),
                    exception != null ? exception.getErrorCode() : null,
                    exception != null ? exception.getMessage() : null);
        }
    }
}
