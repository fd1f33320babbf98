/*
 * Flowable source that builds the OSS client for an upload from the STS token's endpoint and
 * stores it on the owning OssUploader. An empty endpoint sends failure code 10000010 to the
 * listener, if there is one, and emits false. Otherwise the client is built from the given
 * credential provider and configuration, OSS logging is enabled in debug, and true is emitted.
 */
package app.helper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;

import app.config.AgreementUrls;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import app.util.TextFormatUtils;

/** 创建 OSS 客户端并发出是否成功 */
public class OssClientInitializer implements FlowableOnSubscribe<Boolean> {
    public final OssUploader mOwner;
    public final OssstsToken mToken;
    public final String mFileUrl;
    public final OssUploader.UploadListener mListener;
    public final OSSCredentialProvider mCredentialProvider;
    public final ClientConfiguration mConfiguration;

    public OssClientInitializer(OssUploader mOwner, OssstsToken mToken, OssUploader.UploadListener mListener, String mFileUrl, OSSCredentialProvider mCredentialProvider, ClientConfiguration mConfiguration) {
        this.mOwner = mOwner;
        this.mToken = mToken;
        this.mListener = mListener;
        this.mFileUrl = mFileUrl;
        this.mCredentialProvider = mCredentialProvider;
        this.mConfiguration = mConfiguration;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) {
        // Without an endpoint no client can be built, so the failure is tied to the file URL here.
        if (TextFormatUtils.isEmpty(mToken.getOssEndpoint())) {
            if (null != mListener) {
                mListener.onFileFailed(mFileUrl, "10000010",
                        " ossEndpoint 为 null");
            }
            emitter.onNext(false);
        } else {
            // The client is built on the application context taken from the owner's context.
            OssUploader.setOssClient(mOwner, new OSSClient(OssUploader.getContext(mOwner).getApplicationContext(),
                    mToken.getOssEndpoint(), mCredentialProvider, mConfiguration));
            if (null == OssUploader.getOssClient(mOwner)) {
                if (null != mListener) {
                    mListener.onFileFailed(mFileUrl, "10000010",
                            " mOSSClient 为 null");
                }
            }
            if (AgreementUrls.isDebug()) {
                OSSLog.enableLog();
            }
            // true is emitted only after the client is stored, so a subscriber acting on it finds
            // the client in place.
            emitter.onNext(true);
        }
    }
}
