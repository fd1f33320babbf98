/*
 * Wraps the object storage SDK in one shared instance that holds the application context and the
 * OSS client. createClient builds a client configuration and credential provider from the token
 * and hands them, with the file and listener, to a Flowable run on the calling thread and observed
 * on the main thread. uploadFile checks a FileInfo and sends a put request whose progress and
 * result go to UploadProgressCallback and UploadResultCallback, which in turn call an
 * UploadListener. upload starts a batch by creating a client for the first pending file with a
 * ChainedUploadListener, which calls upload again for each following file.
 */
package app.helper;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.share.kouxiaoer.entity.FileInfo;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.oss.OssCredentialProvider;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.LogUtils;
import app.util.TextFormatUtils;

public class OssUploader {
    /**
     * Log tag, read by the callback classes through getTag.
     */
    public final String tag = OssUploader.class.getSimpleName();

    public static OssUploader instance;

    public Context context;
    /**
     * Used by uploadFile without a null check, so it must be assigned, for example through
     * setOssClient, before any upload.
     */
    public OSS ossClient;

    public OssUploader(Context context) {
        this.context = context;
    }

    /**
     * FileInfoSource emits the file info and FileUploadConsumer receives it, observed on
     * the main thread.
     */
    public final void initOssClient(String filePath, OssstsToken ossstsToken, UploadListener listener) {
        // trampoline runs the source on the subscribing thread; the consumer receives its items on
        // the Android main thread.
        Flowable flowable = Flowable.create(new FileInfoSource(this, filePath, ossstsToken), BackpressureStrategy.BUFFER);
        flowable.subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadConsumer(this,listener));
    }

    /**
     * These static accessors let the helper classes in this package read and write the instance
     * fields.
     */
    public static Context getContext(OssUploader uploader) {
        return uploader.context;
    }

    public static String getTag(OssUploader uploader) {
        return uploader.tag;
    }

    public static OSS getOssClient(OssUploader uploader) {
        return uploader.ossClient;
    }

    /**
     * Returns the client it just stored.
     */
    public static OSS setOssClient(OssUploader uploader, OSS ossClient) {
        return uploader.ossClient = ossClient;
    }

    public static void initOss(OssUploader uploader, String filePath, OssstsToken ossstsToken, final UploadListener listener) {
        uploader.initOssClient(filePath, ossstsToken, listener);
    }

    public static OSSAsyncTask asyncPutFile(OssUploader uploader, final FileInfo fileInfo, UploadListener listener) {
        return uploader.uploadFile(fileInfo, listener);
    }

    /**
     * The first caller's application context is kept for as long as the instance lives; contexts
     * passed later are ignored.
     */
    public static OssUploader getInstance(Context context) {
        if (null == instance) {
            synchronized (OssUploader.class) {
                if (null == instance) {
                    // Keeps the application context rather than the caller's, so an Activity
                    // passed here is not held; a null context is stored as null.
                    instance = new OssUploader(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    /**
     * 创建 OSS Client
     *
     * @param tokens   Ossststoken
     * @param source   文件地址
     * @param listener 上传回调
     */
    public OssUploader createClient(final OssstsToken tokens, final String source,
                                                final UploadListener listener) {
        OssCredentialProvider credentialProvider = new OssCredentialProvider(tokens);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        configuration.setSocketTimeout(15 * 1000); // socket超时，15秒
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // OssClientInitializer gets the token, listener, source path, credentials and
        // configuration; its emissions reach UploadTokenConsumer on the main thread, while the
        // subscription itself runs on this thread.
        Flowable.create(new OssClientInitializer(this, tokens, listener, source, credentialProvider, configuration),
                BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadTokenConsumer(this,source,tokens,listener));
        return this;
    }

    public final OSSAsyncTask uploadFile(final FileInfo fileInfo, UploadListener listener) {
        LogUtils.i(tag, "upload start");
        // 判断 fileName
        if (TextFormatUtils.isEmpty(fileInfo.getFileName())) {
            LogUtils.e(tag, "AsyncPutImage：fileName is Null");
            if (listener != null) {
                listener.onFileFailed(fileInfo.getFilePath(), "10000010", "文件名称 为 null！");
            }
            return null;
        }
        // 判断 filePath
        if (TextFormatUtils.isEmpty(fileInfo.getFilePath())) {
            LogUtils.e(tag, "AsyncPutImage：filePath is Null");
            if (listener != null) {
                listener.onFileFailed(fileInfo.getFilePath(), "10000010", "文件地址 为 null！");
            }
            return null;
        }
        File file = new File(fileInfo.getFilePath());
        if (!file.exists()) {
            LogUtils.e(tag, "AsyncPutImage：file not exist!---LocalFile：" + fileInfo.getFilePath());
            if (listener != null) {
                listener.onFileFailed(fileInfo.getFilePath(), "10000010", "文件不存在！");
            }
            return null;
        }
        // 创建上传请求
        LogUtils.i(tag, "create PutObjectRequest ");
        // The file name becomes the object key in the token's bucket.
        PutObjectRequest putObjectRequest = new PutObjectRequest(fileInfo.getOssstsToken().getBucket(), fileInfo.getFileName(),
                fileInfo.getFilePath());
        // Asks the SDK to verify the upload with a CRC64 checksum.
        putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置回调参数
        putObjectRequest.setCallbackParam(new HashMap<String, String>() {
            {
                // Callback url, body and body type come from the token; the storage service's
                // reply to this callback is what UploadSuccessTask later parses for the url.
                put("callbackUrl", fileInfo.getOssstsToken().getCallbackUrl());
                put("callbackBody", fileInfo.getOssstsToken().getCallbackBody());
                put("callbackBodyType", fileInfo.getOssstsToken().getCallbackBodyType());
            }
        });
        // 设置进度回调
        putObjectRequest.setProgressCallback(new UploadProgressCallback(this, listener));
        // 设置上传结果回调
        LogUtils.i(tag, " asyncPutObject ");
        // Starts the put asynchronously and returns its task; the outcome arrives later through
        // UploadResultCallback.
        return ossClient.asyncPutObject(putObjectRequest, new UploadResultCallback(this, listener));
    }

    public void upload(final Context context,
                       final OssstsToken token,
                       final List<String> pendingFiles,
                       final int total,
                       final List<HashMap<String, String>> results,
                       final BatchUploadListener batchListener) {
        // A null list fails the batch at once; an empty list is not checked here, and get(0) on it
        // throws IndexOutOfBoundsException.
        if (pendingFiles == null) {
            if (batchListener != null) {
                batchListener.onBatchFailure(null, "10000010", "文件地址集合 为 null");
            }
            return;
        }
        // Only the head file is started; the same lists, total and batch listener go to
        // ChainedUploadListener, which removes the head and calls this method again.
        OssUploader.getInstance(context).createClient(token, pendingFiles.get(0), new ChainedUploadListener(this, results, pendingFiles, context, token, total, batchListener));
    }

    /**
     * Batch callbacks: progress counts files, and success carries a null path with all urls joined
     * by commas.
     */
    public interface BatchUploadListener {
        void onBatchProgress(long current, long max);

        void onBatchSuccess(String filePath, String delUrl);

        void onBatchFailure(String filePath,
                            String errorCode,
                            String errorMsg);
    }

    /**
     * Per-file callbacks, called with the local path by UploadSuccessTask and UploadFailureTask.
     */
    public interface UploadListener {
        void onFileUploaded(String filePath, String url);

        void onProgress(long currentSize, long totalSize);

        void onFileFailed(String filePath,
                          String errorCode,
                          String errorMsg);
    }
}
