/*
 * Runs the onShow and onClose lambdas on the activity's UI thread, so they may touch views. Show
 * failures and clicks are only logged.
 */
package app.ad.loader

import android.app.Activity

class RunOnUiAdListener(
    private val activity: Activity,
    private val onShow: () -> Unit,
    private val onClose: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(errorCode: Int, errorMessage: String?) {
        AdCallback.AdCallbackLog.logShowFail(
            errorCode,
            errorMessage
        )
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLog.logClicked(ad)
    }

    override fun onAdShow(ad: Ad, requestType: Int, adPid: Int) {
        // The show is logged with 0 for both numeric arguments; the received requestType and adPid
        // are not passed on.
        AdCallback.AdCallbackLog.logShow(ad, 0, 0)
        activity.runOnUiThread { onShow() }
    }

    override fun onAdFinished(ad: Ad) {
        // ActionRunnable with type 0 simply invokes onClose, so this reaches the UI thread the
        // same way as onShow above.
        activity.runOnUiThread(ActionRunnable(0, onClose))
    }

}
