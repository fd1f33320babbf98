/*
 * Wraps another OkHttp RequestBody so that upload bytes are counted as they are written and
 * reported to an RxCallback's onProgressing. The content type and length come from the wrapped
 * body. writeTo sends the wrapped body's output through a forwarding sink, which adds each chunk's
 * size to a running total before reporting. mNumber and mMaxNumber label which part of a
 * multi-part upload the progress belongs to.
 */
package com.share.kouxiaoer.retrofit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class RxFileRequestBody<T> extends RequestBody {

    public RequestBody requestBody;
    public RxCallback<T> callback;
    public BufferedSink bufferedSink;
    public int mNumber;
    public int mMaxNumber;

    public RxFileRequestBody(RequestBody requestBody, RxCallback<T> callback) {
        // A single body reports itself as part 1 of 1.
        this(requestBody, 1, 1, callback);
    }

    public RxFileRequestBody(RequestBody requestBody, int number, int maxNumber, RxCallback<T> callback) {
        this.mNumber = number;
        this.mMaxNumber = maxNumber;
        this.requestBody = requestBody;
        this.callback = callback;
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            public long byte_count = 0;
            public long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write and then cached. If the wrapped body
                // reports 0, it is read again on each write.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                byte_count += byteCount;
                callback.onProgressing(mNumber, mMaxNumber, contentLength, byte_count);
            }
        };
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into an in-memory Buffer skip the counting sink, so they produce no progress
        // callbacks.
        if (sink instanceof Buffer) {
            //出现此种情况直接将requestBody的内容写入到sink就好
            requestBody.writeTo(sink);
            return;
        }
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final chunk is
        // written and reported.
        bufferedSink.flush();
    }
}
