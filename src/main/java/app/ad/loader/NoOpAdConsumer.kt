/*
 * Stateless (Ad) -> Unit that ignores its ad, usable as a do-nothing callback.
 */
package app.ad.loader

object NoOpAdConsumer : (Ad) -> Unit {
    override fun invoke(ad: Ad) {

    }
}
