package app.ad.loader

import android.app.Activity
import androidx.annotation.RestrictTo

/**
 * Suspends until loading completes, yielding either the loaded ad or an error.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdLoader{
    suspend fun load(activity: Activity): LoadResult

    /** Loads for [listener]: a failure goes to its onAdFailed with the code and gives null. */
    suspend fun load(activity: Activity, listener: RestrictedAdListener): Ad? =
        when (val result = load(activity)) {
            is LoadResult.LoadSuccess -> result.ad
            is LoadResult.LoadError -> null.also { listener.onAdFailed(result.code) }
        }
}
