/*
 * Extends AdCallback with failure-code and close notifications; RestrictTo marks it for use only
 * inside the same library.
 */
package app.ad.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface RestrictedAdListener : AdCallback {
    fun onAdFailed(code: Int)

    fun onAdClosed()
}
