package app.helper;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import app.util.TextFormatUtils;

/**
 * Posted through MainThreadPoster. Reports the URL read from the JSON body that the server
 * callback returned.
 */
public class UploadSuccessTask implements Runnable {
    public final UploadResultCallback callback;
    public final PutObjectResult result;
    public final PutObjectRequest request;

    public UploadSuccessTask(UploadResultCallback callback, PutObjectResult result, PutObjectRequest request) {
        this.callback = callback;
        this.result = result;
        this.request = request;
    }

    @Override
    public void run() {
        String url = "";
        // If the body is empty or fails to parse, the listener is told with an empty string. A
        // body without "url" reports an empty string.
        if (!TextFormatUtils.isEmpty(result.getServerCallbackReturnBody())) {
            try {
                JSONObject json = new JSONObject(result.getServerCallbackReturnBody());
                url = json.optString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback.listener != null) {
            callback.listener.onFileUploaded(request.getUploadFilePath(),url);
        }
    }
}
