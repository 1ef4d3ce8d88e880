package unnamed

/** Ad switch of the startover module. */
object AdConfig {
    var isAdEnabled = true
}

/** Set when the next resumed startover screen should show an interstitial. */
object AdSession {
    var shouldShowInterstitial = false
}
