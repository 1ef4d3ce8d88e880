package app.ad.loader

/** Callbacks of a local interstitial: its show and its close go to the caller; the rest is logged. */
class LocalInterstitialAdListener(
    private val onShow: () -> Unit,
    private val onClose: () -> Unit
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logShow(ad, width, height)
        onShow()
    }

    override fun onAdClicked(ad: Ad) = AdCallback.AdCallbackLog.logClicked(ad)

    override fun onAdFinished(ad: Ad) = onClose()

    override fun onAdShowFail(code: Int, msg: String?) {
        AdCallback.AdCallbackLog.logShowFail(code, msg)
        onClose()
    }
}
