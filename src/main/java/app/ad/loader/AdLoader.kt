package app.ad.loader

import android.app.Activity
import androidx.annotation.RestrictTo

/**
 * Suspends until loading completes, yielding either the loaded ad or an error.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdLoader{
    suspend fun load(activity: Activity): LoadResult
}
