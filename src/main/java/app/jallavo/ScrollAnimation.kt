package app.jallavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import com.ralteto.booklib.bean.BitmapView
import java.util.ArrayDeque
import kotlin.math.max

/**
 * Pages laid one under another and scrolled up and down inside the text area of height
 * [pageHeight], centred in the view. Each page bitmap is a [BitmapView]; at most two show at once.
 */
class ScrollAnimation(
    width: Int, height: Int, private val pageHeight: Int,
    view: View, listener: PageTurner
) : BasePageAnimation(width, height, view, listener) {
    /** Set while the views are rebuilt: the loader's current page then fills the first view. */
    var isPrev = false
    val scrapViews = ArrayDeque<BitmapView>()
    val activeViews = ArrayList<BitmapView>()
    private val top = (height - pageHeight) / 2
    private val background = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    private val spare = page()
    private var target: Bitmap

    /** The view showing the loader's current page. */
    private var atLoader: BitmapView? = null
    private var tracker: VelocityTracker? = null
    private var lastY = 0
    private var scrolled = 0
    private var moved = false

    init {
        repeat(2) { scrapViews.add(BitmapView(page())) }
        target = scrapViews.first.bitmap!!
    }

    private fun page() = Bitmap.createBitmap(width, max(pageHeight, 1), Bitmap.Config.RGB_565)

    override val currentBitmap: Bitmap get() = background
    override val nextBitmap: Bitmap get() = target

    fun refreshViews() {
        if (activeViews.isNotEmpty() || !isPrev) return
        val v = scrapViews.poll() ?: return
        v.top = 0
        v.bottom = pageHeight
        activeViews.add(v)
        atLoader = v
        target = v.bitmap!!
    }

    /** Moves the pages by dy (down when positive); false when the book's first or last page stops them. */
    private fun scrollBy(dy: Int): Boolean {
        if (activeViews.isEmpty()) return false
        val most = max(pageHeight / 2, 1)
        var left = dy
        while (left != 0) {
            val d = left.coerceIn(-most, most)
            if (!shift(d)) return false
            left -= d
        }
        return true
    }

    private fun shift(d: Int): Boolean {
        move(d)
        activeViews.removeAll { v -> (v.bottom <= 0 || v.top >= pageHeight).also { if (it) scrapViews.add(v) } }
        while (activeViews.last().bottom < pageHeight) {
            if (!fill(true)) return move(pageHeight - activeViews.last().bottom)
        }
        while (activeViews.first().top > 0) {
            if (!fill(false)) return move(-activeViews.first().top)
        }
        return true
    }

    private fun move(d: Int): Boolean {
        activeViews.forEach { it.top += d; it.bottom += d }
        return false
    }

    /** Adds the page after the last view, or before the first, turning the loader to it. */
    private fun fill(forward: Boolean): Boolean {
        val turner = callback ?: return false
        val edge = if (forward) activeViews.last() else activeViews.first()
        fun turn(into: Bitmap): Boolean {
            target = into
            return if (forward) turner.hasNext() else turner.movePrevious()
        }
        // When the other view was filled last, the loader stands one page away from the edge.
        if (atLoader !== edge && !turn(spare)) return false
        atLoader = edge
        val v = scrapViews.poll() ?: return false
        if (!turn(v.bitmap!!)) {
            scrapViews.addFirst(v)
            return false
        }
        v.top = if (forward) edge.bottom else edge.top - pageHeight
        v.bottom = v.top + pageHeight
        if (forward) activeViews.add(v) else activeViews.add(0, v)
        atLoader = v
        return true
    }

    override fun onTouch(event: MotionEvent): Boolean {
        val y = event.y.toInt()
        val t = tracker ?: VelocityTracker.obtain().also { tracker = it }
        t.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scroller?.forceFinished(true)
                moved = false
                lastY = y
                touchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                moved = true
                isRunning = true
                scrollBy(y - lastY)
                lastY = y
                view.invalidate()
            }
            MotionEvent.ACTION_UP -> {
                scrolled = 0
                if (moved) {
                    t.computeCurrentVelocity(1000)
                    scroller?.fling(0, 0, 0, t.yVelocity.toInt(), 0, 0, -10 * pageHeight, 10 * pageHeight)
                } else {
                    // A tap in the lower half scrolls a whole page on, in the upper half a page back.
                    scroller?.startScroll(0, 0, 0, if (y < screenHeight / 2) pageHeight else -pageHeight, 400)
                }
                isRunning = true
                t.recycle()
                tracker = null
                view.invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        val s = scroller ?: return
        if (s.computeScrollOffset()) {
            if (!scrollBy(s.currY - scrolled)) s.forceFinished(true)
            scrolled = s.currY
            if (s.isFinished) isRunning = false
            view.postInvalidate()
        } else if (tracker == null) {
            isRunning = false
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.save()
        canvas.clipRect(0, top, width, top + pageHeight)
        for (v in activeViews) canvas.drawBitmap(v.bitmap!!, 0f, (top + v.top).toFloat(), null)
        canvas.restore()
    }

    override fun release() {
        super.release()
        (scrapViews + activeViews).forEach { it.bitmap?.recycle() }
        spare.recycle()
        background.recycle()
    }
}
