/*
 * Attaches a loaded splash ad to the container: it registers a SplashAdShowListener for show,
 * click and close events, then swaps the container's children for the ad's view.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import ui.dialog.AdDisplayUtils

/**
 * 开屏广告 Renderer
 * 渲染器的职责是：把"广告数据"变成"可视的View并挂载"
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdRenderer2(adContainer: FrameLayout) : AdRenderer {
    private val container: ViewGroup = adContainer

    override fun render(ad: Ad, renderCallback: AdCallback) {
        // Only CsjSplashAdWrapper ads are accepted; any other Ad fails this cast.
        val splash = ad as CsjSplashAdWrapper
        val renderListener = SplashAdShowListener(splash, renderCallback)
        splash.splashAd.setSplashAdListener(renderListener)
        // With no view, the listener stays registered but the container is left untouched.
        val view: View = splash.getSplashView() ?: return
        AdDisplayUtils.removeFromParent(view)
        container.removeAllViews()
        container.addView(view)
    }
}
