package o6

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Index of trusted CA certificates by subject, used to find the issuer of a certificate.
 */
class b_2(
        vararg caCerts: X509Certificate
) : e_2 {
    /**
     * Stores the trusted CA certificates mapped by their subject `X500Principal`.
     */
    private val a: MutableMap<X500Principal, MutableSet<X509Certificate>> =
            mutableMapOf()

    /**
     * Certificates sharing a subject are grouped; the set drops duplicates and keeps given order,
     * so issuer lookup tries them in that order.
     */
    init {
        caCerts.forEach { caCert ->
            a.getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }
                    .add(caCert)
        }
    }

    /** Searches through the certificates given on initialization and returns the one that issued the given certificate.
     *
     * @return the issuing certificate, or `null` if not found.
     */
    override fun a(
            certificate: X509Certificate
    ): X509Certificate? = certificate.issuerX500Principal
            .let(this.a::get)
            ?.find { ca ->
                try { certificate.verify(ca.publicKey); true }
                catch (e: Exception) { (false) }
            }

    /**
     * Equal when the subject-to-certificate maps are equal; hashCode uses the same map to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (
            (other as? b_2)
                    ?.run { this.a == this@b_2.a } ?: (false)
            )

    override fun hashCode(): Int = a.hashCode()
}
