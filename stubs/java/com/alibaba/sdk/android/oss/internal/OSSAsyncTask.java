// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss; the app's cloud upload host service): a running request.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    public T getResult() throws InterruptedException, ExecutionException {
        return future.get();
    }
}
