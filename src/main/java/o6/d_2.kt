package o6

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okio.utf8Size

/**
 * Hostname verifier that matches a host against the subject alternative names of the peer certificate.
 */
object d_2 : HostnameVerifier {

    /** Returns the subject alternative names of [certificate] with the given [tag],
     * or an empty list if they cannot be parsed.
     */
    fun a(
            certificate: X509Certificate,
            tag: Int
    ): List<String> = try {
        // Each entry lists the general-name type first and its value second; entries of another
        // type or shorter than two are dropped.
        certificate.subjectAlternativeNames
                ?.mapNotNull { nameEntry ->
                    nameEntry.takeIf { entry ->
                        entry?.run { (size >= 2) && (get(0) == tag) }
                                ?: (false)
                    }?.get(1) as String?
                }
                .orEmpty()
    } catch (e: CertificateParsingException) {
        // A malformed extension yields no names, so matching fails instead of throwing.
        emptyList()
    }

    /** Returns `true` if [certificate]'s subject alternative names match [host]:
     * IP addresses are compared with iPAddress entries, other hosts with dNSName entries,
     * where a wildcard may stand for the leftmost label.
     */
    fun b(
            host: String,
            certificate: X509Certificate
    ): Boolean = when {
        /* IP addresses are compared in canonical form. */
        c6.b_2.g.matches(host) -> b7.a_2.t(host).run {
            // Tag 7 is iPAddress; both sides go through the same canonical form before comparing.
            a(certificate, tag = 7)
                    .any { this@run == b7.a_2.t(it) }
        }
        else -> (if (host.length == host.utf8Size().toInt()) host.lowercase(Locale.US) else host)
                .let { hostName ->
                    a(certificate, tag = 2).any { pattern ->
                        if (hostName.isEmpty() || hostName.startsWith(".") || hostName.endsWith("..")) {
                            // Empty names, a leading dot or a trailing double dot never match.
                            return@any false
                        }
                        if (pattern.isEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) {
                            return@any false
                        }
                        // A trailing dot is added to both, so "a.com" and "a.com." compare equal.
                        val absoluteHost = if (!hostName.endsWith(".")) hostName + "." else hostName
                        var absolutePattern = if (!pattern.endsWith(".")) pattern + "." else pattern
                        // Length equals UTF-8 size only for all-ASCII text, so only ASCII patterns
                        // are lowercased.
                        if (absolutePattern.length == absolutePattern.utf8Size().toInt()) {
                            absolutePattern = absolutePattern.lowercase(Locale.US)
                        }
                        /* Without a wildcard the names must be equal. */
                        if (!absolutePattern.contains("*")) {
                            return@any absoluteHost == absolutePattern
                        }
                        /* A wildcard must be the whole leftmost label and covers exactly one label. */
                        if (absolutePattern.startsWith("*.") && absolutePattern.indexOf('*', 1) == -1 &&
                                absoluteHost.length >= absolutePattern.length && "*." != absolutePattern) {
                            val suffix = absolutePattern.substring(1)
                            if (absoluteHost.endsWith(suffix)) {
                                // E.g. host "a.b.com." and pattern "*.b.com.": prefix "a" has no
                                // dot and matches; "x.a.b.com." has prefix "x.a" and fails.
                                val prefixLength = absoluteHost.length - suffix.length
                                if (prefixLength <= 0 || absoluteHost.lastIndexOf('.', prefixLength - 1) == -1) {
                                    return@any true
                                }
                            }
                        }
                        false
                    }
                }
    }

    /**
     * Non-ASCII hosts are rejected outright; only the first peer certificate is checked.
     */
    override fun verify(
            host: String,
            session: SSLSession
    ): Boolean = (host.length == host.utf8Size().toInt()) &&
            try {
                b(host, session.peerCertificates[0] as X509Certificate)
            } catch (e: SSLException) {
                // An SSLException while reading peer certificates counts as a mismatch.
                false
            }
}
