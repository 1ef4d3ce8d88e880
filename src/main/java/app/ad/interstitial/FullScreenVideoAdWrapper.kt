package app.ad.interstitial

import app.ad.loader.Ad
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/** A CSJ interstitial (full-screen video) with the request id it was loaded under. */
class FullScreenVideoAdWrapper(val ad: TTFullScreenVideoAd, val reqId: String) : Ad {
    override fun getKey() = reqId

    override fun destroy() = ad.mediationManager.destroy()
}
