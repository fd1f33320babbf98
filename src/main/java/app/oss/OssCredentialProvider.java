package app.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;

/**
 * OSS 凭证: the STS key, secret and token that the server handed out with the upload settings.
 */
public class OssCredentialProvider implements OSSCredentialProvider {
    public final OssstsToken token;

    public OssCredentialProvider(OssstsToken token) {
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(token.getKey(), token.getSecret(), token.getToken(), token.getExpire());
    }
}
