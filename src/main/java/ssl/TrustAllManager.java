package ssl;

import com.share.kouxiaoer.retrofit.SSLSocketFactoryUtils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates with the platform's default trust manager, like the app's other TrustAll
 * helpers, which defer to the system defaults.
 */
public class TrustAllManager implements X509TrustManager {
    private final X509TrustManager platform = SSLSocketFactoryUtils.createDefaultTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
