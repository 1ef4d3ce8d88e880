/*
 * Maps reward-ad events to three callbacks, each run on the activity's UI thread. Display of the
 * ad triggers onClosed and closing triggers onFinished. A failure triggers onFinished for code 200
 * and onError for any other code. Show failures and clicks are only logged, and onAdFinished does
 * nothing.
 */
package app.ad.loader

import android.app.Activity

class ActivityRewardListener(
    private val activity: Activity,
    private val onClosed: ()->Unit,
    private val onFinished: ()->Unit,
    private val onError: (code:Int)->Unit
) : RestrictedAdListener {
    override fun onAdClosed() {
        activity.runOnUiThread { onFinished() }
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logShowFail(code, message)
    }

    override fun onAdFailed(code: Int) {
        activity.runOnUiThread {
            if (code == 200) {
                onFinished()
            } else {
                onError(code)
            }
        }

    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLog.logClicked(ad)
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        activity.runOnUiThread { onClosed() }
    }

    override fun onAdFinished(ad: Ad) {
    }
}
