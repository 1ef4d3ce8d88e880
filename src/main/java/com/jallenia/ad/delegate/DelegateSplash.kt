/*
 * Loads and shows splash ads through the Bytedance SDK, for a cold launch and for a hot launch.
 * load runs request on the IO dispatcher, which suspends until the SDK reports a load failure, a
 * render failure or a render success. load then wraps the listener so that a show also reports
 * eCPM data. The cold-launch showSplashAd calls itself again after a close, a failure or a
 * 3-second watchdog, counting attempts in loadedSplashCount until coldSplashAdMax is reached, and
 * then finishes and preloads other ad types once. The hot-launch overload tries once, with a
 * 6-second fallback into the cold path, and onDestroy destroys every ad kept in mSplashAdList.
 */
package com.jallenia.ad.delegate

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.SplashAdListener
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.AdUtil
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ad.util.ReSplashHelper
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DelegateSplash(activity: FragmentActivity?) : DefaultLifecycleObserver {
    /**
     * Attempt counter for the cold path. It rises for each returned ad and for each failure that
     * counts, and the watchdog lowers it for its first two timeouts. It is compared with
     * coldSplashAdMax and preloadTime.
     */
    var loadedSplashCount = 0
    private val mInterstitialFullDelegate by lazy { DelegateInterstitialNew() }
    private val mRewardVideoDelegate by lazy { DelegateRewardVideo() }
    private val mFullAdDelegate by lazy { DelegateFull() }

    companion object {
        private const val TAG = "SQAd.splash"
        private val sReqCnt = AtomicInteger(0)
        private val sQueue = ConcurrentLinkedQueue<CSJSplashAd>()
        /**
         * Set true right after a cold-path ad is put in the container, and cleared on show, on
         * render failure or by the watchdog. Being in the companion, it is shared by every
         * instance.
         */
        var waitingShow = false
        /**
         * Counts cold-path watchdog timeouts for every instance together, and nothing shown here
         * resets it, so only the first two timeouts in the process give their attempt back.
         */
        private var waitingShowRetryTimes = 0
        /**
         * Replaced with a new UUID by each request and read when each report is sent, so reports
         * carry whichever request ran most recently.
         */
        var requestId = ""
    }

    /**
     * Ads handed out for display, kept so onDestroy can release their mediation resources; nothing
     * shown here removes entries.
     */
    private val mSplashAdList = Collections.synchronizedList(
        ArrayList<CSJSplashAd>(1)
    )


    init{
        activity?.lifecycle?.addObserver(this)
    }

    /**
     * Delegates every callback to listener except onSplashAdShow, which first reports the shown
     * eCPM. For example, ecpm "123.7" becomes 123; with a stored totalCpm of 1000, the total
     * reported is 1123. A null or non-numeric ecpm gives 0, and nothing is reported when showEcpm
     * is null.
     */
    private fun reportableBind(
        ad: CSJSplashAd,
        adInScenic: String,
        listener: SplashAdListener
    ) {
        ad.setSplashAdListener(object : SplashAdListener by listener {
            override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                val showEcpm = ad.mediationManager.showEcpm
                if (showEcpm != null) {
                    val price = showEcpm.ecpm?.toFloatOrNull()?.toInt() ?: 0
                    AdReportUtil.reportAdData(
                        showEcpm.sdkName,
                        adInScenic,
                        price,
                        MMKVUtil.get("totalCpm", 0) as Int + price
                    )

                    AdReportUtil.reportLoadData(
                        requestId, 2, "0", showEcpm.sdkName,
                        adInScenic,
                        price
                    )
                }
                listener.onSplashAdShow(splashAd)
            }
        })
    }

    private suspend fun request(
        activity: FragmentActivity,
        adInScenic: String,
        listener: SplashAdListener? = null
    ): CSJSplashAd? {

        // In black-ad mode no SDK call is made and no listener method runs; the caller only sees
        // null.
        if (SQAdManager.isShowBlackAd()) {
            return null
        }

        LogUtil.i(TAG, "requesting")

        // Scene "1" is the default that load uses for the cold path, and the hot path passes "-1";
        // only the log tag differs here.
        if (adInScenic == "1") {
            LogUtil.e("xcy-adRequest-splash")
        } else {
            LogUtil.e("xcy-adRequest-reSplash")
        }
        var adSlot = TTAdSdk.getAdManager().createAdNative(activity)
        requestId = UUID.randomUUID().toString()
        // The continuation is resumed from load failure, render failure or render success, so a
        // loaded ad is returned only once it has rendered. The load success callback never
        // resumes it. A render failure is passed to the listener as a load failure.
        return suspendCoroutine { cont ->
            adSlot.loadSplashAd(
                AdUtil.getAdSlotSplash(activity),
                object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    }

                    override fun onSplashLoadFail(error: CSJAdError) {
                        LogUtil.e(TAG, "onSplashAdLoadFail: $error")
                        listener?.onSplashLoadFail(error)
                        AdReportUtil.reportLoadData(
                            requestId,
                            -1,
                            error.code.toString(),
                            "-1",
                            adInScenic,
                            0
                        )
                        cont.resume(null)
                    }

                    // Unlike a load failure, a render failure sends no load report.
                    override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                        LogUtil.e(TAG, "onSplashRenderFail: $error")
                        listener?.onSplashLoadFail(error)
                        cont.resume(null)
                    }

                    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                        LogUtil.i(TAG, "onSplashAdLoadSuccess")
                        listener?.onSplashLoadSuccess(ad)
                        // Black-ad mode is checked again after rendering, because it may have
                        // changed during the load. If it is now on, the rendered ad is dropped and
                        // the listener gets onSplashLoadFail(null).
                        if (!SQAdManager.isShowBlackAd()) {
                            val bestEcpm = ad.mediationManager.bestEcpm
                            if (bestEcpm != null) {
                                // The load report uses status 1 here, -1 for a load failure and 2
                                // for a show in reportableBind. For example, a best ecpm of "85.5"
                                // is reported as 85.
                                val price = bestEcpm.ecpm?.toFloatOrNull() ?: 0f
                                AdReportUtil.reportLoadData(
                                    requestId,
                                    1,
                                    "0",
                                    bestEcpm.sdkName ?: "",
                                    adInScenic,
                                    price.toInt()
                                )
                            }

                            cont.resume(ad)
                        } else {
                            listener?.onSplashLoadFail(null)
                            cont.resume(null)
                        }
                    }
                },
                3500
            )
        }
    }


    /**
     * The listener is bound for display events only when both the ad and the listener are
     * non-null. The result is the rendered ad, or null after any failure or in black-ad mode.
     */
    suspend fun load(
        activity: FragmentActivity,
        listener: SplashAdListener? = null,
        adInScenic: String = "1"
    ) = withContext(Dispatchers.IO) {
        val ad = request(activity, adInScenic, listener)
        ad?.let {
            listener?.let {
                reportableBind(ad, adInScenic, listener)
            }
        }
        ad
    }

    /**
     * Releases the mediation manager of each stored ad; the list itself keeps its entries.
     */
    fun onDestroy() {
        LogUtil.d(TAG, "onDestroy: " + mSplashAdList.size)
        for (splashAd in mSplashAdList) splashAd.mediationManager.destroy()
    }

    /**
     * Makes the preload of interstitial, reward and full ads run at most once per instance,
     * whether it starts at the cap or when the count reaches preloadTime.
     */
    private var hasPreload = false

    /**
     * Each call is one cold-launch attempt. For example, with coldSplashAdMax 2: the first ad
     * makes the count 1, and its close calls again; the second ad makes it 2, and its close calls
     * again, which finishes because 2 ≥ 2.
     */
    @SuppressLint("SuspiciousIndentation")
    fun showSplashAd(
        activity: FragmentActivity,
        adContainer: ViewGroup,// 开屏广告容器
        onShow: () -> Unit = {},
        onSplashAdFinished: (() -> Unit)?,
        from: Int
    ) {
        LogUtil.e("xcy-loadedSplashCount=" + loadedSplashCount)
        LogUtil.d(TAG, "showSplashAd when cold launch")
        // At the cap the caller is told the splash is over. Reward and full preloads start only
        // when their poolMax is positive.
        if (loadedSplashCount >= SQAdManager.getAdConfig().splash.coldSplashAdMax) {
            onSplashAdFinished?.invoke()
            if (!hasPreload) {
                hasPreload = true
                activity.lifecycleScope.launch {
                    mInterstitialFullDelegate.request(activity, true)
                }
                if (SQAdManager.getAdConfig().reward.poolMax > 0) {
                    activity.lifecycleScope.launch {
                        mRewardVideoDelegate.request(activity, true)
                    }
                }
                if (SQAdManager.getAdConfig().full.poolMax > 0) {
                    activity.lifecycleScope.launch {
                        mFullAdDelegate.request(activity, true)
                    }
                }

            }
            LogUtil.w(TAG, "showSplashAd finished because tried $loadedSplashCount times")
            return
        }
        // Per-attempt flags shared by this attempt's listener and its watchdog; BooleanRef gives
        // the lambdas a mutable box.
        val isSkip = Ref.BooleanRef()
        val isShowDone = Ref.BooleanRef()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val ad = load(
                activity,
                object : SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        waitingShow = false
                        isShowDone.element = true
                        LogUtil.e("xcy-adEvent-splash-onShow")
                        onShow()
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {

                    }

                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        LogUtil.d(TAG, "showSplashAd dismiss")
                        LogUtil.e("xcy-adEvent-splash-skipAdDismiss")
                        // isSkip lets a close start the next attempt only once, even if close is
                        // reported more than once for the same ad.
                        if (!isSkip.element) {
                            // Once the cap is reached, the container is left alone, because the
                            // next call will only finish.
                            if (loadedSplashCount < SQAdManager.getAdConfig().splash.coldSplashAdMax) {
                                adContainer.removeAllViews()//清空布局
                            }
                            showSplashAd(
                                activity,
                                adContainer,
                                onShow,
                                onSplashAdFinished,
                                4
                            )
                        }
                        isSkip.element = true
                    }

                    // A render failure retries at once without changing the count.
                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        waitingShow = false
                        isShowDone.element = true
                        LogUtil.e(TAG, "showSplashAd show splash ad error: $error")
                        LogUtil.e("xcy-adEvent-splash-skipAdShowFail")
                        if (!isSkip.element) {
                            if (loadedSplashCount < SQAdManager.getAdConfig().splash.coldSplashAdMax) {
                                adContainer.removeAllViews()//清空布局
                            }
                            showSplashAd(activity, adContainer, onShow, onSplashAdFinished, from)
                        }
                    }

                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        LogUtil.e("xcy-adEvent-splash-skipAdLoadFail:" + error?.code)
                        LogUtil.e(TAG, "showSplashAd load splash ad error: " + error?.msg)
                        var delayTime = 500L
                        // For these codes, the first failure ever (remembered in MMKV across
                        // launches) retries after 500 ms without counting. Every later one counts
                        // as an attempt and retries at once. Other errors retry after 500 ms and
                        // each counts as an attempt.
                        if (error != null && (error.code == 20005 || error.code == 40042 || error.code == 840042 || error.code == 40040)) {
                            val first = MMKVUtil.get("firstSplashError", "")
                            if (first != "1") {
                                MMKVUtil.save("firstSplashError", "1")
                            } else {
                                loadedSplashCount++
                                delayTime = 0L
                            }
                        } else {
                            loadedSplashCount++
                        }
                        LogUtil.e(
                            TAG,
                            "showSplashAd delay " + delayTime + " try re-show after load failed"
                        )
                        // Retries on the main looper. For example, with coldSplashAdMax 3, three
                        // ordinary errors take the count to 1, 2 and 3, and the third retry
                        // finishes at the cap.
                        mHandler.postDelayed({
                            showSplashAd(
                                activity,
                                adContainer,
                                onShow,
                                onSplashAdFinished,
                                5
                            )
                        }, delayTime)
                    }

                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    }
                }
            )
            LogUtil.i(TAG, "showSplashAd ad is null?${ad == null}")
            if (ad != null) {
                mSplashAdList.add(ad)  //将广告添加到集合中，以便在 onDestroy() 中调用该广告对应的 destroy() 方法
                // The attempt is counted before the ad is shown, so a timed-out show only gives it
                // back through the watchdog.
                loadedSplashCount++
                adContainer.removeAllViews()
                ad.showSplashView(adContainer)
                waitingShow = true  //等待展示开屏广告
                mHandler.postDelayed(
                    {   //开始计时，3 秒后要是还没开始展示广告，则再次请求开屏广告
                        if (waitingShow && !isShowDone.element) {
                            // On the first and second timeout the decrement cancels the increment
                            // made when this ad was returned, so that attempt is free. From the
                            // third timeout on, it counts.
                            waitingShowRetryTimes++
                            if (waitingShowRetryTimes < 3) {
                                loadedSplashCount--
                            }
                            // Cleared before the retry; the new attempt sets it again only once
                            // its own ad is returned.
                            waitingShow = false
                            LogUtil.e("xcy-success-notShow:$waitingShowRetryTimes")
                            showSplashAd(
                                activity,
                                adContainer,
                                onShow,
                                onSplashAdFinished,
                                4
                            )
                        }
                    }, 3000L
                )
                // Equality is enough, because the count changes by one at a time; hasPreload keeps
                // repeated matches from starting the preload again.
                if (loadedSplashCount == SQAdManager.getAdConfig().preloadTime) {
                    if (!hasPreload) {
                        hasPreload = true
                        activity.lifecycleScope.launch {
                            mInterstitialFullDelegate.request(activity, true)
                        }
                        if (SQAdManager.getAdConfig().reward.poolMax > 0) {
                            activity.lifecycleScope.launch {
                                mRewardVideoDelegate.request(activity, true)
                            }
                        }
                        if (SQAdManager.getAdConfig().full.poolMax > 0) {
                            activity.lifecycleScope.launch {
                                mFullAdDelegate.request(activity, true)
                            }
                        }
                    }
                }
            } else {
                // In black-ad mode request returns null without calling the listener, so this
                // branch is what ends the flow. On a load failure, the delayed retry from
                // onSplashLoadFail handles it instead, also at the cap.
                if (SQAdManager.isShowBlackAd()) {
                    onSplashAdFinished?.invoke()
                }
            }
        }
    }

    /**
     * Bound to the main looper, so delayed retries and container changes run on the UI thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 热启动显示开屏
     */
    fun showSplashAd(
        activity: FragmentActivity,
        adContainer: ViewGroup,// 开屏广告容器
        onShow: () -> Unit = {},
        onSplashAdFinished: (() -> Unit)?
    ) {
        // Hot-launch flow: one request with scene "-1". Every ending clears the re-splash flag
        // through ReSplashHelper and then calls onSplashAdFinished, and an unshown ad falls back
        // to the cold path after 6 seconds.
        LogUtil.d(TAG, "showSplashAd2 when hot launch")
        // Marks this attempt as ended for any reason, so the fallback and the null-ad branch do
        // not finish a second time.
        val isShowSucceed = Ref.BooleanRef()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val ad = load(
                activity,
                object : SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        waitingShow = false
                        LogUtil.e("xcy-adEvent-reSplash-onShow")
                        onShow()
                        // isShowSucceed is also set on load or render failure. Those paths have
                        // already finished, so neither the watchdog nor the null-ad branch runs.
                        isShowSucceed.element = true
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {}
                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        LogUtil.d(
                            TAG,
                            "showSplashAd2 skip"
                        )
                        LogUtil.e("xcy-adEvent-reSplash-skip")
                        // The re-splash flag is cleared before the caller is told that the flow is
                        // over.
                        ReSplashHelper.setReSplash(false)
                        onSplashAdFinished?.invoke()
                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        waitingShow = false
                        LogUtil.e(TAG, "showSplashAd2 show failed $error")
                        LogUtil.e("xcy-adEvent-reSplash-skipAdShowFail")
                        ReSplashHelper.setReSplash(false)
                        isShowSucceed.element = true
                        onSplashAdFinished?.invoke()
                    }

                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        LogUtil.e(TAG, "showSplashAd2 load failed $error")
                        LogUtil.e("xcy-adEvent-reSplash-skipAdLoadFail")
                        ReSplashHelper.setReSplash(false)
                        isShowSucceed.element = true
                        onSplashAdFinished?.invoke()
                    }

                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    }
                },
                adInScenic = "-1"
            )
            LogUtil.i(TAG, "showSplashAd2 ad is null?${ad == null}")
            if (ad != null) {
                // Stored so that onDestroy releases it.
                mSplashAdList.add(ad)
                //延迟 300 毫秒后展示
                mHandler.postDelayed({
                    adContainer.removeAllViews()//清空布局
                    ad.showSplashView(adContainer)
                }, 300L)
                mHandler.postDelayed(
                    {
                        //开始计时，6 秒后要是还没展示成功，则再次请求开屏广告
                        if (!isShowSucceed.element) {
                            // The fallback runs the cold-launch path with scene "1", wrapping the
                            // finish callback so it also clears the re-splash flag. That path's
                            // cap uses this instance's loadedSplashCount, so if the cap has
                            // already been reached, it finishes at once.
                            showSplashAd(
                                activity,
                                adContainer,
                                onShow,
                                {
                                    ReSplashHelper.setReSplash(false)
                                    onSplashAdFinished?.invoke()
                                },
                                4
                            )
                        }
                    }, 6000L
                )
            } else if (!isShowSucceed.element) {
                // Reached when no ad came back and no failure callback already ended the flow, as
                // in black-ad mode.
                ReSplashHelper.setReSplash(false)
                onSplashAdFinished?.invoke()
            }
        }
    }

}
