/*
 * A load outcome: either an error with a code and an optional message, or a success holding the
 * ad; each has a short toString.
 */
package app.ad.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed interface LoadResult {
    data class LoadError(val code: Int, val message: String?): LoadResult {
        override fun toString(): String = "Error(code=$code, message=$message)"
    }
    data class LoadSuccess(val ad: Ad): LoadResult {
        override fun toString(): String = "Success(ad=$ad)"
    }
}
