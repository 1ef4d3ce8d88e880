package com.jallenia.novel.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * Horizontal tab strip: a RecyclerView whose [Adapter] is tied to a ViewPager. The strip follows
 * the pager, keeps the current tab in view and draws an indicator line under it.
 */
class RecyclerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val indicatorHeight = 2 * resources.displayMetrics.density
    private var tabAdapter: Adapter? = null
    private var indicatorPosition = 0
    private var indicatorOffset = 0f

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicatorPosition = position
            indicatorOffset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            val adapter = tabAdapter ?: return
            adapter.currentIndicatorPosition = position
            smoothScrollToPosition(position)
            if (adapter is DefaultAdapter) adapter.notifyDataSetChanged()
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = null
    }

    fun setUpWithViewPager(viewPager: ViewPager) = setUpWithAdapter(DefaultAdapter(viewPager))

    fun setUpWithAdapter(adapter: Adapter) {
        tabAdapter?.viewPager?.removeOnPageChangeListener(pageListener)
        tabAdapter = adapter
        adapter.viewPager.addOnPageChangeListener(pageListener)
        indicatorPosition = adapter.viewPager.currentItem
        indicatorOffset = 0f
        adapter.currentIndicatorPosition = indicatorPosition
        setAdapter(adapter)
        scrollToPosition(indicatorPosition)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val manager = layoutManager ?: return
        val tab = manager.findViewByPosition(indicatorPosition) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        manager.findViewByPosition(indicatorPosition + 1)?.let { next ->
            left += (next.left - left) * indicatorOffset
            right += (next.right - right) * indicatorOffset
        }
        c.drawRect(left, height - indicatorHeight, right, height.toFloat(), indicatorPaint)
    }

    /** Tab adapter bound to [viewPager]; [currentIndicatorPosition] is the pager's page. */
    abstract class Adapter(val viewPager: ViewPager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var currentIndicatorPosition = 0
    }

    /** One text tab per page, titled by the pager adapter's getPageTitle. */
    class DefaultAdapter(viewPager: ViewPager) : Adapter(viewPager) {
        override fun getItemCount(): Int = viewPager.adapter?.count ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            val tab = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return ViewHolder(tab, this)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tab = holder.itemView as TextView
            tab.text = viewPager.adapter?.getPageTitle(position)
            tab.isSelected = position == currentIndicatorPosition
            tab.setTextColor(if (tab.isSelected) Color.BLACK else Color.GRAY)
        }

        class ViewHolder(itemView: TextView, val adapter: DefaultAdapter) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener(TabClickListener(this))
            }
        }
    }
}
