// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss; the app's cloud upload host service): the progress callback of an upload.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
