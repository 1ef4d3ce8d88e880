/*
 * Loads a local reward video as an Ad through three checks in order: the network must be
 * available, AdLoopPlayCache must allow a local reward now, and the report client's syncLocalCache
 * must succeed. Failures become LoadError codes: 200 when a local reward is not allowed now, -5
 * when the sync fails (with its error message), and -99 when offline, which also shows a toast.
 */
package reward

import android.app.Activity
import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.loader.AdLoaders
import app.ad.report.ReportClientHolder
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.VideoBean
import ui.dialog.AdLog
import ui.dialog.NetworkStateMonitor

internal class LocalRewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): LoadResult {
        return if (NetworkStateMonitor.networkAvailable.value) {
            // When this check refuses, no sync is attempted, so the cache is not touched on this
            // call.
            if (!AdLoopPlayCache.canLoadLocalReward()) {
                AdLog.logInfo(
                    "DemoAdSdk.AdLoad.Feed",
                    "local reward video can not load this time. skip."
                )
                LoadResult.LoadError(200,"local reward ad can not load this time. skip.")
            } else {
                AdLog.logInfo("DemoAdSdk.AdLoad.Feed", "start to local random reward video.")
                val loadResult = ReportClientHolder.getReportClient().syncLocalCache()
                // syncLocalCache returns the result package's LoadResult, which is mapped onto the
                // loader's own LoadResult here. Success data must be a VideoBean or the cast
                // throws, and any other subtype throws IllegalStateException.
                when(loadResult) {
                    is result.LoadResult.LoadSuccess -> {
                        AdLog.logInfo("DemoAdSdk.AdLoad.Feed", "local random reward video load success.")
                        LoadResult.LoadSuccess(LocalRewardAd(loadResult.data as VideoBean))
                    }
                    is result.LoadResult.LoadFailure -> {
                        LoadResult.LoadError(-5, loadResult.error.message)
                    }
                    else -> {
                        throw IllegalStateException("should not reached.")
                    }
                }
            }
        } else {
            AdLoaders.showToast(activity, "当前网络状态不佳")
            LoadResult.LoadError(-99,"当前网络状态不佳")
        }
    }

}
