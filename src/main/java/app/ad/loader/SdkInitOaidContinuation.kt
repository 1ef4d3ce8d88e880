/*
 * Resolves a device OAID and, when one is found, starts launch reporting, CPM reporting and a list
 * refresh. It first takes the value from AdSdk.fetchOaid. Only if that is null or empty does it
 * suspend. It then either resumes at once with the cached AdLocalCache value, or asks OaidHelper
 * for device ids, giving OaidCallback the start time and the continuation. An empty result skips
 * all reporting.
 */
package app.ad.loader

import android.content.Context
import app.ad.config.AdConfig
import app.ad.report.AdReport
import app.ad.report.reportAppLaunchCoroutine
import app.ad.report.updateBlackId
import com.hncj.android.ad.core.AdSdk
import com.hncj.android.ad.core.OaidCallback
import com.hncj.android.ad.core.OaidHelper
import com.hncj.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch
import ui.dialog.AdLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun sdkInitOaid(context: Context, config: AdConfig) {
    val oaid = AdSdk.fetchOaid(context).orEmpty().ifEmpty {
        // suspendCoroutine requires the continuation to be resumed exactly once. The cached branch
        // resumes it here, and the other branch leaves that to OaidCallback.
        suspendCoroutine {
            AdLog.logInfo("CJAdSdk.Init", "start to load oaid from SDK.")
            val time = System.currentTimeMillis()
            if (AdLocalCache.getOaid().isNullOrEmpty()) {
                OaidHelper(OaidCallback(time, it)).getDeviceIds(context, config.oaidCert)
            } else {
                AdLog.logInfo(
                    "CJAdSdk.Init",
                    "local oaid exist , value : ${AdLocalCache.getOaid()}, cost ${System.currentTimeMillis() - time}"
                )
                it.resume(AdLocalCache.getOaid())
            }
        }
    }
    if (oaid.isNotEmpty()) {
        // The launch report and the list update run as separate jobs on AdReport.scope, so this
        // function returns without waiting for them.
        AdReport.scope.launch { reportAppLaunchCoroutine(oaid) }

        AdReport.reportCpm()

        AdLog.logInfo("CJAdSdk.Init", "开始从服务端更新名单， oaid ${AdLocalCache.getOaid()}")
        AdReport.scope.launch { updateBlackId() }
    }
}
