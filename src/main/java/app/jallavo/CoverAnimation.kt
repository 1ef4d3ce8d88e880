package app.jallavo

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The upper page slides off (forward) or back on (backward) over the page below, casting a shadow.
 */
class CoverAnimation(
    width: Int, height: Int,
    view: View, listener: PageTurner
) : PageAnimation(width, height, view, listener) {
    private val shadow = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x66000000, 0x00000000)
    )

    /** How far the upper page has moved: at most 0 going forward, at least 0 going back. */
    private val offset: Float
        get() = if (direction == Direction.NEXT) min(pointX - touchX, 0f) else max(pointX - touchX, 0f)

    override fun startAnimation() {
        super.startAnimation()
        val from = offset
        val to = when {
            isForward -> 0f
            direction == Direction.NEXT -> -width.toFloat()
            else -> width.toFloat()
        }
        val dx = (to - from).toInt()
        scroller?.startScroll((touchX + from).toInt(), pointY.toInt(), dx, 0, abs(dx) * 400 / width)
    }

    override fun drawPages(canvas: Canvas) {
        val off = offset
        // Forward, the page being left lies on top; back, the earlier page comes in on top.
        val (below, above, left) = if (direction == Direction.NEXT) Triple(nextPage, currentPage, off)
            else Triple(currentPage, nextPage, off - width)
        canvas.drawBitmap(below, 0f, 0f, null)
        canvas.drawBitmap(above, left, 0f, null)
        val edge = (left + width).toInt()
        shadow.setBounds(edge, 0, edge + 30, height)
        shadow.draw(canvas)
    }

    override fun drawStatic(canvas: Canvas) =
        canvas.drawBitmap(if (isForward) currentPage else nextPage, 0f, 0f, null)
}
