/*
 * Implements AdCallback for one activity. Show, click and show-fail events are logged through
 * AdCallbackLog. The caller's show lambda and finish lambda are wrapped in runnables and posted
 * with runOnUiThread, so callers may raise these events from any thread.
 */
package app.ad.loader

import android.app.Activity

/**
 * 代理回调Runnable到Activity
 */
class ActivityAdCallback(
    private val activity: Activity,
    private val onShowCallback: () -> Unit,
    private val onFinishCallback: () -> Unit
) : AdCallback {

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logShow(ad, width, height)
        val runnable = ActionRunnable(0, onShowCallback)
        activity.runOnUiThread(runnable)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLog.logClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        val runnable = AdCallbackRunnable(0, onFinishCallback)
        activity.runOnUiThread(runnable)
    }

    /**
     * A failed show hands over the same onFinishCallback as onAdFinished, so the caller's close
     * step gets the same lambda whether or not the ad appeared.
     */
    override fun onAdShowFail(code: Int, msg: String?) {
        AdCallback.AdCallbackLog.logShowFail(code, msg)
        val runnable = AdFinishedRunnable(0, onFinishCallback)
        activity.runOnUiThread(runnable)
    }
}
