/*
 * Loads and shows splash, interstitial and feed ads for an activity. Each load method first exits
 * through its close callback if the SDK is not initialised. It then picks a local loader, renderer
 * and listener when AdSdk.isBlack() is true, and the SDK set otherwise. In either set it reuses
 * the newest matching ad from the shared adPool: it reports that ad through onAdLoaded, renders it
 * and removes it from the pool. With no pooled ad it launches a load job on the process-wide
 * lifecycle scope. In this object only preloadInterstitialAd adds to the pool.
 */
package app.ad.loader

import android.app.Activity
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.interstitial.FullScreenVideoAdWrapper
import app.ad.interstitial.InterstitialAdLoader
import app.ad.interstitial.InterstitialAdShower
import app.ad.interstitial.LocalInterstitialAdLoader
import app.ad.interstitial.LocalInterstitialAdShower
import app.ad.interstitial.PlaceholderAdWrapper
import app.splash.CsjSplashAdWrapper
import app.splash.LocalSplashAdLoader
import app.splash.SplashAdLoader
import app.splash.SplashAdRenderer
import app.splash.SplashAdRenderer2
import app.splash.SplashAdWrapper
import app.ui.RunnableDispatcher
import com.hncj.android.ad.core.AdSdk
import eltatra.FeedAdContainer
import eltatra.FeedAdLoader
import eltatra.LocalFeedAd
import eltatra.LocalFeedAdLoader
import eltatra.LocalFeedAdContainer
import eltatra.ToutFeedAd
import kotlinx.coroutines.launch
import ui.dialog.AdLog
import java.util.WeakHashMap

object AdLoaders {

    private const val TAG = "CJAdSdk.AdLoad"

    /**
     * This scope is created lazily, so ProcessLifecycleOwner is first read on first use. Jobs
     * launched here are not cancelled when the requesting activity is destroyed.
     */
    val processScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    /**
     * Every consumer looks up ads with lastOrNull. When two ads of one type are pooled, the one
     * added later is served first.
     */
    val adPool = ArrayList<Ad>()

    /**
     * Holds one AdAutoRelease per activity. It is created by the first feed load through getOrPut
     * and reused by later feed loads in that activity. AutoReleaseCallback removes the entry when
     * it is invoked for that activity.
     */
    val autoReleaseMap = WeakHashMap<Activity, AdAutoRelease>()

    /**
     * isFromCold only reaches the SDK SplashAdLoader, and the local branch ignores it.
     */
    fun loadSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        isFromCold: Boolean,
        onAdLoaded : (Ad) -> Unit,
        onAdShown: () -> Unit,
        onAdClosed: () -> Unit
    ) {
        // Without init, onAdClosed is the only callback fired, so the caller's close path runs
        // without onAdLoaded or onAdShown.
        if (AdSdk.isSdkInit().not()) {
            AdLog.logInfo(TAG, "Sdk is not init, just return. ")
            onAdClosed()
            return
        }

        // This branch returns at its end, so the SDK path below never runs while isBlack is true.
        if (AdSdk.isBlack()) {
            AdLog.logInfo(TAG, "in black mode, start to load local SplashAd")
            val loader = LocalSplashAdLoader()
            val adRenderer = SplashAdRenderer(adContainer, activity)
            val adListener = ActivityAdListener(activity, onAdShown, onAdClosed)

            // The lookup filters by runtime type, and the cast below relies on that filter.
            // onAdLoaded fires before render, and the ad leaves the pool only after render
            // returns.
            val adWrapper = adPool.lastOrNull { it is SplashAdWrapper }
            if (adWrapper != null) {
                AdLog.logInfo(TAG, "load ad success from adPool. ")
                onAdLoaded(adWrapper)
                adRenderer.render(adWrapper as SplashAdWrapper, adListener)
                adPool.remove(adWrapper)
            } else {
                AdLog.logInfo(TAG, "start to load ad . ")
                // The job object is itself the launch block, so it has the suspend CoroutineScope
                // lambda type. It carries the same listener, renderer and callbacks that the
                // pooled path uses.
                processScope.launch(
                    block = LocalSplashLoadJob(
                        activity,
                        loader,
                        adListener,
                        adRenderer,
                        onAdClosed,
                        onAdLoaded
                    )
                )
            }
            return
        }

        // In the SDK branch the pool match is CsjSplashAdWrapper, and the listener is
        // ActivityAdCallback, which posts the show and close lambdas to the UI thread.
        val loader = SplashAdLoader(adContainer, isFromCold)
        val adRenderer = SplashAdRenderer2(adContainer)
        val adListener = ActivityAdCallback(activity, onAdShown, onAdClosed)

        val adWrapper = adPool.lastOrNull { it is CsjSplashAdWrapper }
        if (adWrapper != null) {
            AdLog.logInfo(TAG, "load ad success from adPool. ")
            onAdLoaded(adWrapper)
            adRenderer.render(adWrapper as CsjSplashAdWrapper, adListener)
            adPool.remove(adWrapper)
        } else {
            AdLog.logInfo(TAG, "start to load ad . ")
            processScope.launch {
                startSplashAdCoroutine(loader, activity, onAdLoaded, adRenderer, adListener, onAdClosed)
            }
        }
    }

    /**
     * Follows the same gate-then-branch shape as loadSplashAd. The local path pairs
     * LocalInterstitialAdShower with a pooled PlaceholderAdWrapper. The SDK path pairs
     * InterstitialAdShower with FullScreenVideoAdWrapper, so a preloaded ad is served here only if
     * it is of that type.
     */
    fun loadInterstitialAd(
        activity: Activity,
        onAdShow: () -> Unit,
        onAdClose: () -> Unit,
        onAdLoaded: (Ad) -> Unit,
    ) {
        if (AdSdk.isSdkInit().not()) {
            AdLog.logInfo(TAG, "Sdk is not init, just return. ")
            onAdClose()
            return
        }

        if (AdSdk.isBlack()) {
            AdLog.logInfo(TAG, "in black mode, start to load local InterstitialAd")
            val loader = LocalInterstitialAdLoader()
            val adShower = LocalInterstitialAdShower(activity)
            val adCallback = LocalInterstitialAdListener(onAdShow, onAdClose)

            val adWrapper = adPool.lastOrNull { it is PlaceholderAdWrapper }
            if (adWrapper != null) {
                AdLog.logInfo(TAG, "load ad success from adPool. ")
                onAdLoaded(adWrapper)
                adShower.render(adWrapper as PlaceholderAdWrapper, adCallback)
                adPool.remove(adWrapper)
            } else {
                AdLog.logInfo(TAG, "start to load ad . ")
                processScope.launch(
                    block = LocalInterstitialLoadJob(
                        activity,
                        loader,
                        adCallback,
                        adShower,
                        onAdClose,
                        onAdLoaded
                    )
                )
            }
            return
        }

        val loader = InterstitialAdLoader()
        val adShower = InterstitialAdShower(activity)
        val adCallback = RunOnUiAdListener(activity, onAdShow, onAdClose)

        val adWrapper = adPool.lastOrNull { it is FullScreenVideoAdWrapper }
        if (adWrapper != null) {
            AdLog.logInfo(TAG, "load ad success from adPool. ")
            onAdLoaded(adWrapper)
            adShower.render(adWrapper as FullScreenVideoAdWrapper, adCallback)
            adPool.remove(adWrapper)
        } else {
            AdLog.logInfo(TAG, "start to load ad . ")
            processScope.launch(
                block = InterstitialLoadJob(activity, loader, adCallback, adShower, onAdClose, onAdLoaded)
            )
        }
    }

    /**
     * onAdShow and onAdClosed default to the no-op objects, so a caller may pass only onAdLoaded.
     */
    fun loadFeedAd(
        activity: Activity,
        contentView: ViewGroup,
        onAdLoaded : (Ad) -> Unit,
        onAdShow: (Ad, Int, Int) -> Unit = NoOpAdShowListener,
        onAdClosed: () -> Unit = NoOpAction,
    ) {
        if (AdSdk.isSdkInit().not()) {
            AdLog.logInfo(TAG, "Sdk is not init, just return. ")
            onAdClosed()
            return
        }
        if (AdSdk.isBlack()) {
            AdLog.logInfo(TAG, "load local feed ad , isVip false, isBlack ${AdSdk.isBlack()}")
            // Both feed branches register the activity in autoReleaseMap before loading. As a
            // result, the LoaderAdListener of every feed ad in one activity shares one
            // AdAutoRelease.
            val autoReleaseCallback = autoReleaseMap.getOrPut(activity) {
                AdAutoRelease(activity, AutoReleaseCallback)
            }
            val loader = LocalFeedAdLoader()
            val adRenderer = LocalFeedAdContainer(contentView, activity)
            val adListener = LoaderAdListener(onAdShow, autoReleaseCallback, onAdClosed)

            val adWrapper = adPool.lastOrNull { it is LocalFeedAd }
            if (adWrapper != null) {
                AdLog.logInfo(TAG, "load ad success from adPool. ")
                onAdLoaded(adWrapper)
                adRenderer.render(adWrapper as LocalFeedAd, adListener)
                adPool.remove(adWrapper)
            } else {
                AdLog.logInfo(TAG, "start to load ad . ")
                processScope.launch(
                    block = LocalFeedLoadJob(
                        activity,
                        loader,
                        adListener,
                        adRenderer,
                        onAdClosed,
                        onAdLoaded
                    )
                )
            }
        } else {
            // This is a local function so it can capture the three callbacks and run either now or
            // from the runnable posted below.
            fun startFeedAd(activity: Activity, adContainer: ViewGroup) {
                // Example: a 1080 px container with 32 px padding on each side gives 1080 - 64 =
                // 1016. An unmeasured container reports width 0, giving -64, which falls back to
                // the screen width.
                val padding = adContainer.run { paddingLeft + paddingRight }
                val calculatedWidth = adContainer.width - padding

                val adWidth = if (calculatedWidth <= 0) {
                    activity.resources.displayMetrics.widthPixels
                } else {
                    calculatedWidth
                }

                AdLog.logInfo(
                    TAG + ".Feed",
                    "startFeedAd calculated width $adWidth, screenWidth = ${activity.resources.displayMetrics.widthPixels}"
                )

                val autoReleaseCallback = autoReleaseMap.getOrPut(activity) {
                    AdAutoRelease(activity, AutoReleaseCallback)
                }

                // The loader is built with the computed width, so the width must be settled before
                // loading starts.
                val loader = FeedAdLoader(adWidth)
                val adRenderer = FeedAdContainer(adContainer, activity)
                val adListener = LoaderAdListener(onAdShow, autoReleaseCallback, onAdClosed)

                // A pooled ToutFeedAd is rendered into contentView's FeedAdContainer without a new
                // load.
                val adWrapper = adPool.lastOrNull { it is ToutFeedAd }
                if (adWrapper != null) {
                    AdLog.logInfo(TAG, "load ad success from adPool. ")
                    onAdLoaded(adWrapper)
                    adRenderer.render(adWrapper as ToutFeedAd, adListener)
                    adPool.remove(adWrapper)
                } else {
                    AdLog.logInfo(TAG, "start to load ad . ")
                    processScope.launch(
                        block = FeedAdLoadJob(
                            activity,
                            loader,
                            adListener,
                            adRenderer,
                            onAdClosed,
                            onAdLoaded
                        )
                    )
                }
            }

            // The container width is only known after layout
            val isLaidOut = contentView.isLaidOut
            // post defers startFeedAd to a later turn of the UI thread's queue, by which time a
            // pending layout has normally run. If the width is still 0, the screen-width fallback
            // applies.
            if (isLaidOut.not()) {
                contentView.post {
                    startFeedAd(
                        activity,
                        contentView
                    )
                }
            } else {
                startFeedAd(activity, contentView)
            }
        }
    }

    /**
     * This can be called from a background thread, because the dispatcher is run through
     * runOnUiThread.
     */
    fun showToast(activity: Activity, msg: String) {
        val runnable = RunnableDispatcher(2, activity, msg)
        activity.runOnUiThread(runnable)
    }

    /**
     * Runs fire-and-forget: nothing is returned and failure is only logged. A successful ad is
     * appended to adPool, where a later loadInterstitialAd takes it only if its type matches that
     * branch's filter.
     */
    fun preloadInterstitialAd(activity: Activity) {
        processScope.launch {
            val loadResult = InterstitialAdLoader().load(activity)
            // Any result other than LoadSuccess is treated as failure.
            if (loadResult is LoadResult.LoadSuccess) {
                adPool.add(loadResult.ad)
                AdLog.logInfo(TAG, "preload InterstitialAd success.")
            } else {
                AdLog.logInfo(TAG, "preload InterstitialAd failed.")
            }
        }
    }
}
