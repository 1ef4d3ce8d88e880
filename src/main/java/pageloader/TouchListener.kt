package pageloader

import app.flip.PageLoadJob

/**
 * The reading screen's answer to touches on the page view: a tap in the middle, and page turns.
 */
interface TouchListener : PageLoadJob {
    /** False keeps the rest of the gesture from the page view. */
    fun onTouch(): Boolean

    fun center()

    fun prePage()

    fun nextPage()

    override fun cancel()

    fun onLongPress()

    override fun start() = center()

    override fun pause() = prePage()

    override fun resume() = nextPage()

    override fun isActive() = onTouch()
}
