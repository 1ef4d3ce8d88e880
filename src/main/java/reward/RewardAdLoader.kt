/*
 * Loads a reward video through the openadsdk ad native API and suspends until the SDK answers,
 * turning its callbacks into a LoadResult. Each call creates a random request id that is used in
 * the logs, in the reports and as the resulting TtRewardAd's key. A success is resumed only once
 * the cached video arrives with a non-null ad. onRewardVideoAdLoad only logs. An SDK error or a
 * null cached ad resumes LoadError(-6).
 */
package reward

import android.app.Activity
import androidx.annotation.RestrictTo
import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.loader.AdLoaders
import app.ad.report.AdReport
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.hncj.android.ad.core.AdCore
import ui.dialog.AdLog
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class RewardAdLoader : AdLoader {

    override suspend fun load(activity: Activity): LoadResult {
        // The continuation may be resumed only once; a second resume throws IllegalStateException.
        // Here only onError and the one-argument onRewardVideoCached resume it, and the coroutine
        // stays suspended until one of them fires.
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            AdLog.logInfo(
                "DemoAdSdk.AdLoad.Reward",
                "start to load reward ad, requestId $requestId."
            )
            AdLoaders.showToast(activity, "加载中，请稍后~")
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            val adSlot = AdSlot.Builder().apply {
                // The code id comes from the shared AdCore config. The mediation slot is unmuted,
                // at full volume (1f), with bid notification enabled.
                val slotIds = AdCore.getConfig().slotIds
                setCodeId(slotIds.getCodeId())
                setOrientation(1)
                setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(false).setVolume(1f).setBidNotify(true)
                        .build()
                )
            }.build()
            ttAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    AdLog.logWarning(
                        "DemoAdSdk.AdLoad.Reward",
                        "reward ad load failed, requestId $requestId , code $code, message $message."
                    )
                    AdLoaders.showToast(activity, "广告加载失败，请重试~")
                    AdReport.report(
                        eventId = requestId,
                        adEvent = AdReport.AdEvent.AdError,
                        reportType = AdReport.AdReportType.RewardVideo,
                        errorCode = code.toString()
                    )
                    // The SDK's own error code is passed only to the report; the caller always
                    // sees -6 with the SDK message.
                    continuation.resume(LoadResult.LoadError(-6, message))
                }

                // Loading alone is not treated as success, because the result waits for the cached
                // callback below.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    AdLog.logInfo(
                        "DemoAdSdk.AdLoad.Reward",
                        "reward ad load success, requestId $requestId."
                    )
                }

                override fun onRewardVideoCached() {

                }

                // This is the overload the SDK passes the ad to. A null ad is treated as a failure
                // and returns early, so the continuation is never resumed twice.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    if (ad == null) {
                        AdLoaders.showToast(activity, "广告加载失败，请重试~")
                        AdLog.logWarning(
                            "DemoAdSdk.AdLoad.Reward",
                            "reward video cached, requestId $requestId , but ad is null."
                        )
                        continuation.resume(LoadResult.LoadError(-6, "reward ad is null."))
                        return
                    }
                    AdLog.logInfo(
                        "DemoAdSdk.AdLoad.Reward",
                        "reward video cached, requestId $requestId."
                    )
                    // The AdLoaded report is sent only when both the mediation manager and
                    // bestEcpm exist. A missing sdkName is reported as an empty string, and the
                    // ecpm is converted through AdReport.ecpmToInt.
                    ad.mediationManager?.bestEcpm?.let {
                        AdReport.report(
                            eventId = requestId,
                            adEvent = AdReport.AdEvent.AdLoaded,
                            sdkName = it.sdkName ?: "",
                            reportType = AdReport.AdReportType.RewardVideo,
                            ecpm = AdReport.ecpmToInt(it.ecpm)
                        )
                    }
                    continuation.resume(LoadResult.LoadSuccess(TtRewardAd(ad, requestId)))
                }
            })
        }
    }
}
