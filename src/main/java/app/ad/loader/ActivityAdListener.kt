/*
 * Relays ad display events to the activity's UI thread. A show or a show failure is logged first.
 * onShow runs when the ad is displayed, and onFinish runs on a show failure or when the ad
 * finishes. Clicks are only logged.
 */
package app.ad.loader

import android.app.Activity

class ActivityAdListener(
    private val activity: Activity,
    private val onShow:()->Unit,
    private val onFinish:()->Unit
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logShowFail(code,message)
        activity.runOnUiThread { onFinish() }
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLog.logClicked(ad)
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logShow(ad, width, height)
        activity.runOnUiThread(AdCallbackRunnable(0,onShow))
    }

    override fun onAdFinished(ad: Ad) {
        activity.runOnUiThread(AdFinishedRunnable(0, onFinish))
    }
}
