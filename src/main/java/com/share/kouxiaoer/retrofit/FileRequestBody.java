/*
 * Wraps another RequestBody so an upload reports progress. contentLength and contentType come from
 * the wrapped body. writeTo places a counting ForwardingSink under a new BufferedSink, then lets
 * the wrapped body write through it. This happens for every sink except an in-memory okio Buffer.
 * Each chunk that reaches the real sink adds to a running byte count. That count goes to
 * callback.onProgressing together with the item number and total given to the constructor.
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

/**
 * 文件请求体
 */
public final class FileRequestBody<T> extends RequestBody {
    public RetrofitCallback<T> callback;

    public RequestBody requestBody;

    public BufferedSink bufferedSink;

    public int mNumber;

    public int mMaxNumber;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback){
        // A single-body upload reports itself as item 1 of 1.
        this(requestBody, 1, 1, callback);
    }

    public FileRequestBody(RequestBody requestBody, int number, int maxNumber, RetrofitCallback<T> callback){
        mNumber = number;
        mMaxNumber = maxNumber;
        this.requestBody = requestBody;
        this.callback = callback;
    }

    private Sink sink(Sink sink){
        return new ForwardingSink(sink) {

            long contentLength = 0L;

            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first chunk and cached; a wrapped body reporting 0
                // is asked again on every chunk. For a 20000-byte body written as 8192, 8192 and
                // 3616 bytes, progress reports 8192, 16384 and 20000 of 20000.
                if(contentLength == 0){
                    contentLength = contentLength(); //得到请求体的内容总长度
                }
                bytesWritten += byteCount;
                callback.onProgressing(mNumber, mMaxNumber, contentLength, bytesWritten);
            }
        };
    }

    /**
     * 返回实际请求体的内容长度
     * @return 内容长度
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 返回实际请求体的媒体类型
     * @return 媒体类型
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }
    /**
     * 重写调用实际的请求体的 writeTo
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into a Buffer are in-memory copies, so they pass straight through with no
        // counting or progress calls.
        if(sink instanceof Buffer){
            requestBody.writeTo(sink);
        }else{
            // Each writeTo call, e.g. a retry on a new connection, wraps the sink it is given.
            bufferedSink = Okio.buffer(sink(sink));
            requestBody.writeTo(bufferedSink);
            // Flush pushes bytes still held in the BufferedSink down through the counting sink;
            // without it the last chunk and its progress report could be missing.
            bufferedSink.flush();
        }
    }
}
