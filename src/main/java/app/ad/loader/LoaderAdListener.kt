/*
 * Adapts ad callbacks to lambdas and an AdAutoRelease. A shown ad goes to onLoaded and is
 * registered with the listener. A finished ad triggers onClosed and is unregistered. Show failures
 * and clicks are only logged.
 */
package app.ad.loader

class LoaderAdListener(
    private val onLoaded: (ad: Ad, requestType: Int, adPid: Int) -> Unit,
    private val listener: AdAutoRelease,
    private val onClosed: () -> Unit
) : AdCallback {
    override fun onAdShowFail(code: Int, msg: String?) {
        AdCallback.AdCallbackLog.logShowFail(code, msg)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLog.logClicked(ad)
    }

    override fun onAdShow(ad: Ad, requestType: Int, adPid: Int) {
        onLoaded(ad, requestType, adPid)
        listener.addAd(ad)
    }

    override fun onAdFinished(ad: Ad) {
        onClosed()
        listener.removeAd(ad)
    }
}
