/*
 * Loads one splash ad from the CSJ ad SDK and suspends until it has rendered or failed, returning
 * a LoadResult. load builds an AdSlot sized to the ad container and asks the SDK to load it within
 * 3500 ms. It hands a SplashLoadListener the continuation. The listener logs each step and reports
 * events to AdReport, tagged Splash or ReSplash according to isSplash. When rendering succeeds, it
 * wraps the ad in a CsjSplashAdWrapper that carries the request id for later show reports.
 */
package app.splash

import android.app.Activity
import android.provider.Settings
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.report.AdReport
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.hncj.android.ad.core.AdCore
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ui.dialog.AdConfigFlags
import ui.dialog.AdDisplayUtils
import ui.dialog.AdLog

/**
 * adContainer is used here only to measure the requested size and to post the request; isSplash
 * picks the Splash or ReSplash report tag and is copied into the returned wrapper.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdLoader(private val adContainer: FrameLayout, private val isSplash: Boolean) :
    AdLoader {

    override suspend fun load(activity: Activity): LoadResult {
        // Only onSplashLoadFail, onSplashRenderSuccess and onSplashRenderFail resume this
        // coroutine. Load success only logs.
        return suspendCoroutine { continuation: Continuation<LoadResult> ->
            val reqId = UUID.randomUUID().toString()
            AdLog.logInfo(
                "CJAdSdk.AdLoad.Splash",
                "SplashAd start to load requestId $reqId"
            )
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // Posting defers the measurement to the container's message queue, so pending layout
            // can run first; a width or height that is still 0 means the container is unmeasured,
            // and screen metrics are used instead.
            adContainer.post {
                var width = adContainer.width
                var height = adContainer.height
                val density = AdDisplayUtils.density
                if (width == 0) {
                    width = activity.resources.displayMetrics.widthPixels
                }
                if (height == 0) {
                    // The fallback height starts from the display height and may then be enlarged
                    // by navigation bar heights below.
                    var heightPixels = activity.resources.displayMetrics.heightPixels
                    val nativeSwitch = run {
                        AdConfigFlags.navBarFlag.getOrAwaitValue() as Boolean
                    }
                    // The system navigation_bar_height dimension is added only when navBarFlag is
                    // true and the global setting force_fsg_nav_bar is nonzero; if that resource
                    // id is missing, 1 pixel is subtracted instead.
                    if (nativeSwitch) {
                        val navigationMode = Settings.Global.getInt(
                            activity.contentResolver,
                            "force_fsg_nav_bar",
                            0
                        )
                        if (navigationMode != 0) {
                            val navBarHeightId =
                                activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            heightPixels += if (navBarHeightId > 0) {
                                activity.resources.getDimensionPixelSize(navBarHeightId)
                            } else {
                                -1
                            }
                        }
                    }
                    // getNavigationBarHeight is added in every fallback case, on top of any height
                    // already added above.
                    height = heightPixels + AdDisplayUtils.getNavigationBarHeight(activity)
                }
                // The express size is in dp, rounded half up: a 1080 px width at density 3.0 gives
                // 1080 / 3.0 + 0.5 = 360.5, truncated to 360; the image size stays in raw pixels.
                val adSlot = AdSlot.Builder()
                    .setCodeId(AdCore.config().adIds.splashId())
                    .setExpressViewAcceptedSize(
                        (width / density + 0.5f).toInt().toFloat(),
                        (height / density + 0.5f).toInt().toFloat()
                    )
                    .setImageAcceptedSize(width, height)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setSplashShakeButton(true)
                            .setSplashPreLoad(false)
                            .setMuted(false)
                            .setVolume(1.0f)
                            .setBidNotify(true)
                            .build()
                    )
                    .build()
                // The listener owns the continuation, so load returns only once one of its
                // resuming callbacks fires.
                mTTAdNative.loadSplashAd(
                    adSlot,
                    SplashLoadListener(reqId, this@SplashAdLoader, continuation),
                    // 超时阈值，单位毫秒
                    3500
                )
            }
        }
    }

    /**
     * Bridges the SDK's load and render callbacks to the suspended load call, logging each with
     * reqId.
     */
    class SplashLoadListener(
        private val reqId: String,
        private val loader: SplashAdLoader,
        private val continuation: Continuation<LoadResult>,
    ) : TTAdNative.CSJSplashAdListener {

        /**
         * A successful load alone does not complete the request; the result waits for rendering.
         */
        override fun onSplashLoadSuccess(ad: CSJSplashAd) {
            AdLog.logInfo(
                "CJAdSdk.AdLoad.Splash",
                "SplashAd load success, requestId $reqId"
            )
        }

        override fun onSplashLoadFail(error: CSJAdError) {
            AdLog.logWarning(
                "CJAdSdk.AdLoad.Splash",
                "SplashAd load failed , requestId $reqId, code ${error.code}, message, ${error.msg}"
            )
            // Load failures are reported with the SDK error code as text; render failures below
            // are logged but not reported.
            AdReport.report(
                reqId,
                AdReport.AdEvent.AdError,
                reportType = if (loader.isSplash) AdReport.AdReportType.Splash else AdReport.AdReportType.ReSplash,
                errorCode = error.code.toString()
            )
            // error.msg becomes the LoadError message; the code is -6 on every failure path in
            // this listener.
            continuation.resume(LoadResult.LoadError(code = -6, message = error.msg))
        }

        override fun onSplashRenderSuccess(p0: CSJSplashAd) {
            // A blacklisted state turns a rendered ad into a LoadError, so no wrapper is returned
            // and nothing is reported.
            if (AdCore.isBlackListed()) {
                AdLog.logWarning(
                    "CJAdSdk.AdLoad.Splash",
                    "SplashAd in black list , requestId $reqId"
                )
                continuation.resume(LoadResult.LoadError(code = -6, message = "黑名单命中"))
            } else {
                AdLog.logInfo(
                    "CJAdSdk.AdLoad.Splash",
                    "SplashAd load success."
                )
                // AdLoaded is reported only when both the mediation manager and its best eCPM
                // exist; a missing SDK name is sent as an empty string.
                p0.mediationManager?.bestEcpm?.let {
                    AdReport.report(
                        reqId,
                        AdReport.AdEvent.AdLoaded,
                        it.sdkName ?: "",
                        if (loader.isSplash) AdReport.AdReportType.Splash else AdReport.AdReportType.ReSplash,
                        AdReport.ecpmToInt(it.ecpm)
                    )
                }
                // The wrapper keeps reqId and isSplash so that SplashAdShowListener can tag its
                // show reports with the same request.
                continuation.resume(
                    LoadResult.LoadSuccess(
                        CsjSplashAdWrapper(
                            p0,
                            reqId,
                            isSplash = loader.isSplash
                        )
                    )
                )
            }
        }

        override fun onSplashRenderFail(p0: CSJSplashAd, error: CSJAdError) {
            AdLog.logWarning(
                "CJAdSdk.AdLoad",
                "SplashAd render failed , requestId $reqId, code ${error.code}, message, ${error.msg}"
            )
            continuation.resume(LoadResult.LoadError(code = -6, message = error.msg))
        }
    }
}
