/*
 * Implements X509TrustManager by handing every check to the platform's default trust manager,
 * which is built from the default algorithm with the system key store. Client and server chains
 * are judged against the system's trusted roots, and getAcceptedIssuers reports that manager's
 * issuers.
 */
package app.network

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 使用系统默认的信任库校验证书
 */
class TrustAllManager : X509TrustManager {

    /**
     * first() throws if the factory yields no X509TrustManager.
     */
    private val delegate: X509TrustManager = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun checkClientTrusted(
            certificates: Array<X509Certificate>,
            authType: String
    ) {
        delegate.checkClientTrusted(certificates, authType)
    }

    override fun checkServerTrusted(
            certificates: Array<X509Certificate>,
            authType: String
    ) {
        delegate.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return delegate.acceptedIssuers
    }
}
