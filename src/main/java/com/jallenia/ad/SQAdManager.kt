package com.jallenia.ad

import app.ui2.AppConfig
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.core.AdSdk
import com.jallenia.ad.util.ReSplashHelper

/** State and settings of the SQ ad layer: the app's identity, the splash attempt cap and the preload pools. */
object SQAdManager {
    class SplashConfig(val coldSplashAdMax: Int = 1)

    class PoolConfig(val poolMax: Int = 1)

    class AdConfig(
        val projectId: String,
        val channel: String,
        val version: String,
        val appClient: String,
        val splash: SplashConfig = SplashConfig(),
        val reward: PoolConfig = PoolConfig(),
        val full: PoolConfig = PoolConfig(),
        val preloadTime: Int = 1
    )

    @get:JvmName("adConfig")
    val adConfig by lazy {
        AdConfig(AppConfig.projectId, AdCore.config().appInfo.channel, AppConfig.version, AppConfig.appClient)
    }

    fun getAdConfig() = adConfig

    /** Black mode: only the SDK's own ads may show. */
    fun isShowBlackAd() = AdSdk.isBlack()

    /** Whether the app is back from the background with its hot-start splash under way. */
    fun isFromBack() = ReSplashHelper.isReSplash
}
