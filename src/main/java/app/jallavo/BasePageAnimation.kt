package app.jallavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller

/**
 * A page-turn animation on a view of width x height; it asks [callback] to turn the pages.
 */
abstract class BasePageAnimation(
    val width: Int, val height: Int,
    val view: View,
    var callback: PageTurner?
) {
    val screenWidth = width
    val screenHeight = height
    var scroller: Scroller? = Scroller(view.context, LinearInterpolator())
    var isRunning = false

    /** Where the gesture started. */
    var touchX = 0f
    var touchY = 0f

    /** Where the gesture (or the animation) is now. */
    var pointX = 0f
    var pointY = 0f

    /** The bitmap behind the page (the shown page for horizontal turns). */
    abstract val currentBitmap: Bitmap?

    /** The bitmap the loader draws the next shown page into. */
    abstract val nextBitmap: Bitmap?

    abstract fun onTouch(event: MotionEvent): Boolean

    abstract fun draw(canvas: Canvas)

    open fun startAnimation() {
        isRunning = true
    }

    /** Ends a running animation at its end point. */
    open fun abortAnimation() {
        val s = scroller ?: return
        if (!s.isFinished) {
            s.abortAnimation()
            pointX = s.finalX.toFloat()
            pointY = s.finalY.toFloat()
            onFinished()
            view.postInvalidate()
        }
    }

    open fun computeScroll() {
        val s = scroller ?: return
        if (s.computeScrollOffset()) {
            pointX = s.currX.toFloat()
            pointY = s.currY.toFloat()
            if (s.isFinished) onFinished()
            view.postInvalidate()
        }
    }

    protected open fun onFinished() {
        isRunning = false
    }

    open fun release() {
        scroller?.forceFinished(true)
        scroller = null
    }
}
