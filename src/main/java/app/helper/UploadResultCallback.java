/*
 * Receives the outcome of a put request from the storage SDK and hands it to MainThreadPoster as a
 * task. Success is posted as UploadSuccessTask only when a result object is present, so a null
 * result tells the listener nothing. Failure prints a client exception's stack trace and logs each
 * service exception field. It then always posts UploadFailureTask with the service exception
 * alone, so a client-only failure reaches the listener with a null code and message.
 */
package app.helper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.util.LogUtils;

/**
 * 上传 结果回调
 *
 */
public class UploadResultCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Used here only for its log tag.
     */
    public final OssUploader uploader;
    public final OssUploader.UploadListener listener;

    public UploadResultCallback(OssUploader uploader, OssUploader.UploadListener listener) {
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.i("PutObject", "UploadSuccess");
        if (result != null) {
            LogUtils.i(OssUploader.getTag(uploader), "ETag" + ":" + result.getETag());
            LogUtils.i(OssUploader.getTag(uploader), "RequestId" + ":" + result.getRequestId());
            // The task parses the server callback reply for a url and passes it with the local
            // path to the listener.
            MainThreadPoster.getInstance().post(new UploadSuccessTask(this,result,request));
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
            clientExcepion.getMessage();
        }
        if (serviceException != null) {
            // 服务异常
            String errorCode = serviceException.getErrorCode();
            String requestID = serviceException.getRequestId();
            String hostID = serviceException.getHostId();
            String rawMessage = serviceException.getRawMessage();
            LogUtils.w(OssUploader.getTag(uploader), "ErrorCode" + ":" + errorCode);
            LogUtils.w(OssUploader.getTag(uploader), "RequestId" + ":" + requestID);
            LogUtils.w(OssUploader.getTag(uploader), "HostId" + ":" + hostID);
            LogUtils.w(OssUploader.getTag(uploader), "RawMessage" + ":" + rawMessage);
        }
        MainThreadPoster.getInstance().post(new UploadFailureTask(this,request,serviceException));
    }
}
