/*
 * A no-op action singleton, for places that need a () -> Unit but should do nothing.
 */
package app.ad.loader

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
