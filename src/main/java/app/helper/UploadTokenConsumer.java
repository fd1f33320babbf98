/*
 * Consumer of a Boolean ready signal: on true it passes its stored file URL, STS token and
 * listener to OssUploader.initOss, and on false it does nothing.
 */
package app.helper;

import io.reactivex.functions.Consumer;

import com.share.kouxiaoer.entity.resp.main.OssstsToken;

/** 结果为 true 时用 {@link OssstsToken} 初始化 OSS */
public class UploadTokenConsumer implements Consumer<Boolean> {
    public final OssUploader mUploader;
    public final OssstsToken mToken;
    public final String mFileUrl;
    public final OssUploader.UploadListener mListener;

    public UploadTokenConsumer(OssUploader mUploader, String mFileUrl, OssstsToken mToken, OssUploader.UploadListener mListener) {
        this.mUploader = mUploader;
        this.mFileUrl = mFileUrl;
        this.mToken = mToken;
        this.mListener = mListener;
    }

    @Override
    public void accept(Boolean value) {
        // Unboxing means a null value throws here before either branch runs.
        if (value) {
            OssUploader.initOss(mUploader, mFileUrl, mToken, mListener);
        }
    }
}
