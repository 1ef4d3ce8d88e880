/*
 * Wraps a CSJ splash ad as an Ad keyed by its request id. It exposes the splash view, and destroy
 * frees the mediation manager when one is present.
 */
package app.splash

import android.view.View
import androidx.annotation.RestrictTo
import app.ad.loader.Ad
import com.bytedance.sdk.openadsdk.CSJSplashAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CsjSplashAdWrapper(
    val splashAd: CSJSplashAd,
    val reqId: String,
    val isSplash: Boolean
) : Ad {
    override fun getKey(): String = reqId

    /**
     * 开屏广告的view
     */
    fun getSplashView(): View = splashAd.splashView

    override fun destroy() {
        splashAd.mediationManager?.destroy()
    }
}
