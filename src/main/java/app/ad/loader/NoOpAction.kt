package app.ad.loader

/**
 * Default onAdClosed for loadFeedAd; does nothing.
 * Stateless no-op that behaves the same as EmptyAction.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // 占位
    }
}
