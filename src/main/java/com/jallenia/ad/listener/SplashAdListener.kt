package com.jallenia.ad.listener

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd

/** A splash ad's whole course: its load and render as well as the CSJ show, click and close. */
interface SplashAdListener : CSJSplashAd.SplashAdListener {
    fun onSplashLoadSuccess(ad: CSJSplashAd?)

    fun onSplashLoadFail(error: CSJAdError?)

    fun onSplashRenderSuccess(ad: CSJSplashAd?)

    fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
}
