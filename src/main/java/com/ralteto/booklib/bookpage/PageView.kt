/*
 * A custom View that shows a book page through a swappable page-turn animation and hands
 * middle-area taps to a listener. onSizeChanged stores the size and passes it to the TxtPageLoader
 * that getPageLoader creates lazily. setPageMode builds the animation from that size, so it must
 * run after a nonzero size arrives. onDraw paints bgColor and lets the animation draw over it, and
 * computeScroll drives the animation's scrolling. autoPrevPage and swapPageBitmaps give the
 * animation's next bitmap to the loader, and detaching releases the animation and drops both
 * objects.
 */
package com.ralteto.booklib.bookpage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.ColorInt

import com.ralteto.booklib.bean.BitmapView

import java.util.ArrayDeque
import java.util.ArrayList

import kotlin.math.abs

import app.jallavo.BasePageAnimation
import app.jallavo.CoverAnimation
import app.jallavo.NoAnimation
import app.jallavo.PageAnimation
import app.jallavo.ScrollAnimation
import app.jallavo.JallaVoAnimation as SimulationAnimation
import app.jallavo.SlideAnimation

import app.flip.PageLoadJob
import app.flip.PageLoader
import app.flip.PageMode
import app.flip.PageNavigator
import app.flip.TxtPageLoader

class PageView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private var width = 0
    private var height = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Becomes true once the finger passes the touch slop and stays true until the next down, so a
     * drag is never treated as a tap.
     */
    private var moved = false
    /**
     * Middle-area tap target, built on the first unmoved up from the size at that time and reused
     * afterwards.
     */
    private var centerRect: RectF? = null
    /**
     * Set by the first onSizeChanged; autoPrevPage and swapPageBitmaps do nothing until then.
     */
    private var sizeReady = false
    internal var pageAnim: BasePageAnimation? = null
    internal var touchListener: PageLoadJob? = null
    internal var pageLoader: TxtPageLoader? = null
    /**
     * Packed colour int painted over the whole canvas at the start of each onDraw.
     */
    private var bgColor = -0x313d64

    /**
     * 为 false 时忽略除按下以外的触摸事件
     */
    private var touchEnabled = false
    private val animHelper
            : PageNavigator
    private val pageMode = PageMode.COVER

    init {
        touchEnabled = true
        animHelper = PageNavigator(this)
    }

    /**
     * 初始化PageLoader
     */
    fun getPageLoader(): PageLoader {
        return if (pageLoader != null) {
            pageLoader!!
        } else {
            pageLoader = TxtPageLoader(this)
            // If layout has not reported a size yet, onSizeChanged passes it to the loader later.
            if (width != 0 || height != 0) {
                pageLoader!!.setSize(width, height)
            }
            pageLoader!!
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the callback and both references means a reattached view needs a new loader
        // from getPageLoader and a new setPageMode call.
        if (pageAnim != null) {
            pageAnim!!.release()
            pageAnim!!.callback = null
        }
        pageLoader = null
        pageAnim = null
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        if (pageAnim != null) {
            pageAnim!!.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        sizeReady = true
        if (pageLoader != null) {
            pageLoader!!.setSize(w, h)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Touch enabling is decided at each down from touchListener.isActive(), so an inactive
        // listener swallows the rest of that gesture while still returning true.
        if (!touchEnabled && event.action != MotionEvent.ACTION_DOWN) {
            return true
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                moved = false
                touchEnabled =
                    touchListener != null && touchListener!!.isActive()
                if (pageAnim != null) {
                    pageAnim!!.onTouch(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //判断是否大于最小滑动值。
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved) {
                    moved = abs(downX - event.x) > slop || abs(downY - event.y) > slop
                }

                if (moved && pageAnim != null) {
                    pageAnim!!.onTouch(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Example: a 1080x1920 view gives a box from x 216 to 864 and y 640 to 1280, so a
                // tap at (540,960) starts touchListener and its up is not passed to the animation.
                if (!moved) {
                    if (centerRect == null) {
                        centerRect = RectF(
                            (width / 5).toFloat(), (height / 3).toFloat(),
                            (width * 4 / 5).toFloat(), (height * 2 / 3).toFloat()
                        )
                    }
                    //middle
                    if (centerRect!!.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener!!.start()
                        }
                        return true
                    }
                }
                if (pageAnim != null) {
                    pageAnim!!.onTouch(event)
                }
            }
        }
        return true
    }

    fun setBgColor(@ColorInt color: Int) {
        bgColor = color
    }

    fun setPageMode(pageMode: PageMode) {
        // Without a nonzero width and height no animation is built and the previous one stays;
        // ordinals 0 to 4 map to the classes below, and any other ordinal throws.
        if (width != 0 && height != 0) {
            // 按 PageMode 的顺序创建对应的翻页动画
            pageAnim = when (pageMode.ordinal) {
                0 -> CoverAnimation(width, height, this, animHelper)
                // Uses the loader's visibleHeight, or 0 when no loader exists yet.
                1 -> ScrollAnimation(
                    width,
                    height,
                    pageLoader?.visibleHeight ?: 0,
                    this, animHelper
                )
                2 -> SimulationAnimation(width, height, this, animHelper)
                3 -> SlideAnimation(width, height, this, animHelper)
                4 -> NoAnimation(width, height, this, animHelper)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun setTouchListener(mTouchListener: PageLoadJob) {
        touchListener = mTouchListener
    }

    val bgBitmap: Bitmap?
        get() = if (pageAnim == null) {
            null
        } else pageAnim!!.currentBitmap

    val nextBitmap: Bitmap?
        get() = if (pageAnim == null) {
            null
        } else pageAnim!!.nextBitmap

    /**
     * 更新下一页的 Bitmap，滚动模式下且 keepPosition 为 false 时先重置视图缓存
     */
    fun autoPrevPage(keepPosition: Boolean) {
        // nextBitmap is asserted non-null, so when a loader exists an animation must be set before
        // this runs.
        if (!sizeReady) return
        // In scroll mode without keepPosition, every active view goes back to the scrap deque and
        // the list is rebuilt by refreshViews while isPrev is true.
        if (!keepPosition && pageAnim is ScrollAnimation) {
            (pageAnim as ScrollAnimation).isPrev = true
            val buffer: ArrayDeque<BitmapView> =
                (pageAnim as ScrollAnimation).scrapViews
            val oldList: ArrayList<BitmapView> =
                (pageAnim as ScrollAnimation).activeViews
            buffer.addAll(oldList)
            oldList.clear()
            (pageAnim as ScrollAnimation).refreshViews()
            (pageAnim as ScrollAnimation).isPrev = false
        }
        if (pageLoader != null) {
            pageLoader!!.updateNext(nextBitmap!!, keepPosition)
        }
    }

    /**
     * 交换动画持有的两张页面 Bitmap，并刷新下一页
     */
    fun swapPageBitmaps() {
        if (!sizeReady) return
        // Only PageAnimation subclasses swap bitmaps; for others the loader still receives the
        // unchanged next bitmap with keepPosition false.
        if (pageAnim is PageAnimation) {
            val tem = (pageAnim as PageAnimation).curPageBitmap
            (pageAnim as PageAnimation).curPageBitmap = (pageAnim as PageAnimation).nextPageBitmap
            (pageAnim as PageAnimation).nextPageBitmap = tem
        }
        if (pageLoader != null) pageLoader!!.updateNext(nextBitmap!!, false)
    }

    override fun computeScroll() {
        // The animation advances its scroll before the base View handles computeScroll.
        if (pageAnim != null) {
            pageAnim!!.computeScroll()
        }
        super.computeScroll()
    }
}
