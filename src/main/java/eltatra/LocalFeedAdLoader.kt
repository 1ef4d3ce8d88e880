/*
 * Supplies a locally stored feed ad. It first checks the loop-play cache gate, then asks the
 * report client for a random feed. The client's result is mapped onto the loader's own LoadResult
 * type.
 */
package eltatra

import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.report.ReportClientHolder
import ui.dialog.AdLog
import android.app.Activity
import androidx.annotation.RestrictTo
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.FeedBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAdLoader : AdLoader {

  override suspend fun load(activity: Activity): LoadResult {

    // When the cache refuses a local feed, this returns error code 200 without contacting the
    // report client.
    return if (!AdLoopPlayCache.canLoadLocalFeed()) {
      AdLog.info("CJAdSdk.AdLoad.Feed", "local feed ad can not load this time. skip.")
      LoadResult.LoadError(200, "local feed ad can not load this time. skip.")
    } else {
      AdLog.info("CJAdSdk.AdLoad.Feed", "start to local random feed.")
      when (val loadResult = ReportClientHolder.getReportClient().loadRandomFeed()) {
        is result.LoadResult.LoadFailure -> {
          AdLog.info("CJAdSdk.AdLoad.Feed", "local random feed load failed, code ${loadResult.error.code}, message ${loadResult.error.message}")
          // A failure from the report client becomes code -5. Its message is kept and its original
          // code is only logged.
          LoadResult.LoadError(-5, loadResult.error.message)
        }
        is result.LoadResult.LoadSuccess -> {
          AdLog.info("CJAdSdk.AdLoad.Feed", "local random feed load success.")
          // A successful load is expected to carry a FeedBean. Any other data type throws
          // ClassCastException.
          LoadResult.LoadSuccess(LocalFeedAd(loadResult.data as FeedBean))
        }
        else -> {
          error("should not reached.")
        }
      }
    }

  }
}
