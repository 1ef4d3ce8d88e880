/*
 * Loads a locally cached splash ad when AdLoopPlayCache allows it, and turns the report client's
 * saveCache result into an AdLoader LoadResult. When loading is not allowed it returns error code
 * 200. A repository failure returns -5 with the repository's message. A success wraps the returned
 * data in a SplashAdWrapper.
 */
package app.splash

import android.app.Activity
import androidx.annotation.RestrictTo
import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import result.LoadResult as RepositoryResult
import app.ad.report.ReportClientHolder
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.SplashBean
import ui.dialog.AdLog

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalSplashAdLoader : AdLoader {
    override suspend fun load(activity: Activity): LoadResult =
        if (!AdLoopPlayCache.canLoadLocalSplash()) {
            val message = "local splash ad can not load this time. skip."
            AdLog.logInfo("CJAdSdk.AdLoad.Feed", message)
            LoadResult.LoadError(200, message)
        } else {
            AdLog.logInfo("CJAdSdk.AdLoad.Feed", "start to local random splash ad.")
            val reportClient = ReportClientHolder.getReportClient()
            // Only LoadSuccess and LoadFailure are expected here; any other result type throws
            // IllegalStateException through error().
            when (val result = reportClient.saveCache()) {
                is RepositoryResult.LoadSuccess<*> -> {
                    AdLog.logInfo("CJAdSdk.AdLoad.Feed", "local random splash ad load success.")
                    // The cast throws ClassCastException when the repository data is not a
                    // SplashBean.
                    LoadResult.LoadSuccess(SplashAdWrapper(result.data as SplashBean))
                }
                is RepositoryResult.LoadFailure -> {
                    AdLog.logInfo(
                        "CJAdSdk.AdLoad.Feed",
                        "local random random splash ad load failed, " +
                             "code ${result.error.code}, message ${result.error.message}"
                    )
                    // The repository's own error code is only logged; callers always see -5.
                    LoadResult.LoadError(-5, result.error.message)
                }
                else -> error("should not reached.")
            }
        }
}
