// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss; the app's cloud upload host service): the answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag;
    private final String requestId;
    private final String serverCallbackReturnBody;

    public PutObjectResult(String eTag, String requestId, String serverCallbackReturnBody) {
        this.eTag = eTag;
        this.requestId = requestId;
        this.serverCallbackReturnBody = serverCallbackReturnBody;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
