/*
 * startAnimation finishes at once, and running or not, the view shows nextPage, or currentPage
 * when the turn was undone via isForward.
 */
package app.jallavo

import android.graphics.Canvas
import android.view.View

/** Turns the page at once, without motion. */
class NoAnimation(
    width: Int, height: Int,
    view: View, listener: PageTurner
) : PageAnimation(width, height, view, listener) {
    override fun startAnimation() = onFinished()

    override fun drawPages(canvas: Canvas) = drawStatic(canvas)

    override fun drawStatic(canvas: Canvas) =
        canvas.drawBitmap(if (isForward) currentPage else nextPage, 0f, 0f, null)
}
