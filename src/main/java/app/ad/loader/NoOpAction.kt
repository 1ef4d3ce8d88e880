package app.ad.loader

/**
 * Default onAdClosed for loadFeedAd; does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
