/*
 * Keeps a horizontal row of tab labels in step with a ViewPager. setViewPager builds one label per
 * adapter page and styles the current one. onPageScrolled records the page and the scroll
 * fraction, scrolls the row to keep that tab centred, and redraws. onDraw slides the indicator
 * from the current tab toward the next one by that fraction, and onPageSelected restyles the
 * labels.
 */
package com.jallenia.novel.view.weight.slidingtab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Scrollable row of text tabs bound to a ViewPager ([setViewPager]): the titles come from the
 * pager adapter's getPageTitle, a tap selects the page, and an indicator slides under the
 * current tab as the pages move.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {
    private val density = resources.displayMetrics.density
    private val tabs = LinearLayout(context)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF8A1D.toInt() }
    private var viewPager: ViewPager? = null
    private var position = 0
    private var offset = 0f

    init {
        // Stretches the tab row to at least this view's width when the labels are narrower.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // ViewGroups skip onDraw by default; without this the indicator would not be drawn.
        setWillNotDraw(false)
        addView(tabs, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager) {
        // Unhooks the previous pager, so only the bound one drives position and offset.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        tabs.removeAllViews()
        val adapter = pager.adapter
        val pad = (15 * density).toInt()
        // A pager without an adapter gets no tabs, and onDraw then returns early because tab 0 is
        // missing.
        for (index in 0 until (adapter?.count ?: 0)) {
            val tab = TextView(context).apply {
                text = adapter?.getPageTitle(index)
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { pager.currentItem = index }
            }
            tabs.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        position = pager.currentItem
        offset = 0f
        updateTabs(position)
    }

    private fun updateTabs(selected: Int) {
        for (index in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(index) as TextView
            tab.isSelected = index == selected
            tab.setTextColor(if (tab.isSelected) Color.BLACK else Color.GRAY)
            tab.textSize = if (tab.isSelected) 16f else 14f
            tab.typeface = if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        tabs.getChildAt(position)?.let { tab ->
            scrollTo(tab.left + (tab.width * positionOffset).toInt() - (width - tab.width) / 2, 0)
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) = updateTabs(position)

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabs.getChildAt(position) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        // Interpolates toward the next tab. On the last page there is none, so the bar stays under
        // the current tab. Example: tab 0..100, next tab 100..220 and offset 0.5 give 50..160.
        tabs.getChildAt(position + 1)?.let { next ->
            left += (next.left - left) * offset
            right += (next.right - right) * offset
        }
        // A quarter of the width is cut from each side, so the 3dp bar covers the middle half:
        // 50..160 becomes 77.5..132.5.
        val inset = (right - left) / 4
        canvas.drawRect(left + inset, height - 3 * density, right - inset, height.toFloat(), indicatorPaint)
    }
}
