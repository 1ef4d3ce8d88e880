package app.ad.loader

/**
 * Ties an ad type to the callback type its renderer reports to.
 */
interface AdRenderer<AD : Ad, RenderCallback : AdCallback> {
    fun render(ad: AD, renderCallback: RenderCallback)
}
