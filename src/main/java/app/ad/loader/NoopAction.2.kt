package app.ad.loader

/**
 * Stateless no-op that behaves the same as EmptyAction.
 */
object NoopAction : () -> Unit {
    override fun invoke() {
        // 占位
    }
}
