/*
 * Contract for drawing an ad and reporting its events to an AdCallback.
 */
package app.ad.loader

interface AdRenderer {
    fun render(ad: Ad, renderCallback: AdCallback)
}
