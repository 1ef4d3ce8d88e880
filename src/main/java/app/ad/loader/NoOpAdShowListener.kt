/*
 * Default onAdShow for loadFeedAd that ignores the ad, width and height.
 */
package app.ad.loader

object NoOpAdShowListener : (Ad, Int, Int) -> Unit {
    override fun invoke(ad: Ad, width: Int, height: Int) {

    }
}
