/*
 * A no-op ad callback singleton, for places that need an (Ad) -> Unit but ignore the ad.
 */
package app.ad.loader

object EmptyAdCallback : (Ad) -> Unit {
    override fun invoke(ad: Ad) {
    }
}
