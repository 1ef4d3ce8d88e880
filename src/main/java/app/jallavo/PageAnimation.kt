/*
 * Turns touch events into horizontal page turns. On the first move past the touch slop, the drag's
 * side picks the direction and the PageTurner callback turns the pages at once. Later moves only
 * track whether the drag went back, and on release an undone turn is rolled back before the
 * subclass's startAnimation runs. Subclasses draw through drawPages while running and drawStatic
 * otherwise.
 */
package app.jallavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

enum class Direction { NONE, NEXT, PRE }

/**
 * A horizontal page turn over two whole-page bitmaps: [currentPage] (the page being left) and
 * [nextPage] (the page turned to, which the loader draws into).
 */
abstract class PageAnimation(
    width: Int, height: Int,
    view: View, listener: PageTurner
) : BasePageAnimation(width, height, view, listener) {
    var currentPage: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    var nextPage: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    var curPageBitmap: Bitmap
        get() = currentPage
        set(value) { currentPage = value }
    var nextPageBitmap: Bitmap
        get() = nextPage
        set(value) { nextPage = value }

    @JvmField
    var direction = Direction.NONE

    /** True while the drag goes back the way it came: the turn is undone and the page stays. */
    var isForward = false
    private var moved = false
    private var blocked = false
    private var turning = false
    private var lastX = 0f
    /**
     * The distance in pixels a finger must travel before a touch counts as a drag.
     */
    private val slop = ViewConfiguration.get(view.context).scaledTouchSlop

    override val currentBitmap: Bitmap get() = nextPage
    override val nextBitmap: Bitmap get() = nextPage

    open fun setDirection(direction: Direction) {
        this.direction = direction
    }

    open fun onTouchDown(x: Float, y: Float) {
        touchX = x
        touchY = y
        pointX = x
        pointY = y
    }

    open fun onTouchMove(x: Float, y: Float) {
        pointX = x
        pointY = y
    }

    abstract fun drawPages(canvas: Canvas)

    abstract fun drawStatic(canvas: Canvas)

    override fun draw(canvas: Canvas) = if (isRunning) drawPages(canvas) else drawStatic(canvas)

    /** Turns the pages first, then sets the direction the animation draws. */
    private fun turn(next: Boolean): Boolean {
        // A null callback counts as no page, and the direction is set even when the turn fails.
        val turned = (if (next) callback?.hasNext() else callback?.movePrevious()) ?: false
        setDirection(if (next) Direction.NEXT else Direction.PRE)
        return turned
    }

    override fun onTouch(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                abortAnimation()
                moved = false; blocked = false; isForward = false; lastX = 0f
                onTouchDown(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved) moved = abs(touchX - x) > slop || abs(touchY - y) > slop
                if (!moved || blocked) return true
                // A lastX of zero marks the first move past the slop. A drag to the left of the
                // start turns forward, and a failed turn blocks the rest of the gesture.
                if (lastX == 0f) {
                    turning = x < touchX
                    if (!turn(turning)) { blocked = true; return true }
                } else {
                    // Example: turning forward from x 300, a move from lastX 200 to 250 sets
                    // isForward, undoing the turn.
                    isForward = if (turning) x > lastX else x < lastX
                }
                lastX = x
                onTouchMove(x, y)
                isRunning = true
                view.invalidate()
            }
            MotionEvent.ACTION_UP -> {
                if (blocked) return true
                if (!moved) {
                    // A tap turns forward on the right half and back on the left; for width 1080,
                    // x 540 turns forward.
                    if (!turn(x >= screenWidth / 2)) return true
                    onTouchMove(x, y)
                }
                // The pages were already turned at the first move, so an undone drag asks the
                // loader to step back.
                if (isForward) callback?.rollbackPage()
                startAnimation()
                view.invalidate()
            }
        }
        return true
    }

    override fun onFinished() {
        super.onFinished()
        // An undone turn shows the old page again: the loader's next drawing starts from it.
        if (isForward) Canvas(nextPage).drawBitmap(currentPage, 0f, 0f, null)
    }

    /**
     * Both bitmaps are recycled after the scroller stops, so the animation must not draw
     * afterwards.
     */
    override fun release() {
        super.release()
        currentPage.recycle()
        nextPage.recycle()
    }
}
