package ads

import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.RestrictedAdListener

/**
 * The caller's callbacks for a local reward video: its close after the countdown grants the reward; a failure
 * goes to inValid with its code, except 200 (no local ad this time), which counts as finished.
 */
class AdLoadListener(
    private val inValid: (Int) -> Unit,
    private val onReward: () -> Unit
) : RestrictedAdListener {
    override fun onAdClosed() = onReward()

    override fun onAdFailed(code: Int) = if (code == 200) onReward() else inValid(code)

    override fun onAdShow(ad: Ad, width: Int, height: Int) = AdCallback.AdCallbackLog.logShow(ad, width, height)

    override fun onAdClicked(ad: Ad) = AdCallback.AdCallbackLog.logClicked(ad)

    override fun onAdFinished(ad: Ad) {
    }

    override fun onAdShowFail(code: Int, msg: String?) = AdCallback.AdCallbackLog.logShowFail(code, msg)
}
