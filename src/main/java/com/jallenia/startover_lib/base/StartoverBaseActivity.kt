/*
 * Base activity that pins the font scale to 1.0 and shows an interstitial ad on resume when the
 * shared AdSession flag is set. onCreate gives the helper this activity and a new ad bridge before
 * calling super.onCreate, so both are set by the time onResume runs. Finishing or pressing back
 * clears the flag, so a screen that is closing does not show the ad.
 */
package com.jallenia.startover_lib.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.SQAdManager
import unnamed.AdConfig
import unnamed.AdSession
import unnamed.InterstitialHelper

/**
 * Activity 基类
 * 提供统一的插屏广告展示能力
 */
abstract class StartoverBaseActivity : AppCompatActivity() {

    private val interstitialHelper = InterstitialHelper()


    /**
     * Each call resets a non-default scale on the shared configuration, so a system font size of
     * 1.3, for example, is forced back to 1.0 and text size stays fixed.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) { // 非默认值
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * 重写 finish 方法，清除插屏展示标记
     */
    override fun finish() {
        // 清除插屏展示标记
        AdSession.shouldShowInterstitial = false
        super.finish()
    }

    override fun onBackPressed() {
        // 清除插屏展示标记
        AdSession.shouldShowInterstitial = false
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // 初始化 InterstitialHelper
        interstitialHelper.activity = this
        interstitialHelper.adBridge = SQAdBridge(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 在 onResume 方法中展示插屏广告（如果满足条件）
     */
    override fun onResume() {
        super.onResume()
        // 标记为真时展示插屏
        if (AdSession.shouldShowInterstitial) {
            // The flag is cleared before the enabled check, so the request is used up even when
            // ads are turned off.
            AdSession.shouldShowInterstitial = false
            if (AdConfig.isAdEnabled) {
                interstitialHelper.adBridge.startInterstitial(
                    interstitialHelper.activity,
                    { OnLoadedCallback() },
                    { OnShowCallback() },
                    { OnCloseCallback() }
                )
            }
        }
        // Runs on every resume, whether or not an interstitial was requested.
        SQAdManager.isFromBack()
    }

}

/** 插屏广告加载成功回调 */
internal val OnLoadedCallback = {
}
/** 插屏广告显示成功回调 */
internal val OnShowCallback = {
}
/** 插屏广告关闭回调 */
internal val OnCloseCallback = {
}
