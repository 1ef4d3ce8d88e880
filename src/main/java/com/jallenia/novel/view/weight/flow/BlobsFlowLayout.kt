/*
 * Arranges chip views in wrapping rows. In single-select mode it folds the chips once into a first
 * row plus a toggle that brings the rest back. The singleSelect setter adds the toggle as an
 * ordinary child. onMeasure runs fold on the first bounded measure, shows the toggle while chips
 * are hidden, and then measures the rows. onLayout repeats the same row-breaking walk, so
 * positions match the measured size. hiddenViews and collapsedCount hold the fold's result until
 * expand shows the chips again and clears them.
 */
package com.jallenia.novel.view.weight.flow

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Flow layout of word chips: children are placed left to right and wrap into rows. With
 * [singleSelect] set, the chips are folded once into a single row; the ones that don't fit are
 * hidden ([hiddenViews], [collapsedCount]) behind [toggleView], whose tap unfolds them again.
 */
class BlobsFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * Space in pixels between chips in a row and between rows: 8dp, which is 16px at density 2.
     */
    private val gap = (8 * resources.displayMetrics.density).toInt()
    /**
     * Set on the first fold attempt and never cleared, so fold runs at most once per instance,
     * even after expand.
     */
    private var folded = false

    var singleSelect = false
        set(value) {
            field = value
            if (value && toggleView == null) {
                toggleView = BlobItem(context, -1).apply {
                    text = "展开"
                    visibility = View.GONE
                    setOnClickListener { expand() }
                }
                addView(toggleView)
            }
            requestLayout()
        }

    /** Chips hidden by the fold; 0 while everything shows. */
    var collapsedCount = 0
    /**
     * Weak references, so a chip that is removed while hidden can be collected; expand skips
     * references that have been cleared.
     */
    val hiddenViews = ArrayList<WeakReference<View>>()
    var toggleView: View? = null
    var flowTransition: LayoutTransition? = null

    /**
     * collapsedCount drops to 0 before the next measure, so onMeasure hides the toggle again; the
     * toggle itself is never made visible here.
     */
    fun expand() {
        collapsedCount = 0
        for (reference in hiddenViews) {
            val view = reference.get()
            if (view != null && view !== toggleView) view.visibility = View.VISIBLE
        }
        hiddenViews.clear()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Folding needs a real width limit, so an UNSPECIFIED width spec skips it; childCount > 1
        // means the toggle plus at least one more child.
        if (singleSelect && !folded && childCount > 1 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fold(widthMeasureSpec, heightMeasureSpec, maxWidth)
        }
        toggleView?.visibility = if (collapsedCount > 0) View.VISIBLE else View.GONE
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 keeps a chip that is wider than the row on the current row when it comes first
            // there, instead of opening an empty row. Example with maxWidth 300 and gap 8: two
            // chips of 100 end at x 216, and a third of 100 would need 316, so it starts a new
            // row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            // Subtracts the gap that was added after the chip just placed.
            widest = max(widest, x - gap)
            rowHeight = max(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /** Hides every chip past the first row, leaving room there for the toggle. */
    private fun fold(widthMeasureSpec: Int, heightMeasureSpec: Int, maxWidth: Int) {
        folded = true
        val toggle = toggleView ?: return
        measureChild(toggle, widthMeasureSpec, heightMeasureSpec)
        val chips = (0 until childCount).map { getChildAt(it) }
            .filter { it !== toggle && it.visibility != View.GONE }
        chips.forEach { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        // If every chip fits on one row, nothing folds. Example with gap 8: widths 80, 90 and 100
        // take 286, which fits in 300.
        if (chips.sumOf { it.measuredWidth + gap } - gap <= maxWidth) return
        var x = 0
        var first = chips.size
        for ((index, chip) in chips.withIndex()) {
            // Each kept chip must leave room for its gap plus the toggle. Example: widths 100, 100
            // and 100 with a toggle of 60 in 300: 168 and 276 fit, the third would need 384, so
            // chips from index 2 on are hidden and collapsedCount becomes 1.
            if (x + chip.measuredWidth + gap + toggle.measuredWidth > maxWidth) {
                first = index
                break
            }
            x += chip.measuredWidth + gap
        }
        val rest = chips.subList(first, chips.size)
        // If a chip to be hidden is selected, the fold is dropped; because folded is already true,
        // it is not tried again.
        if (rest.any { it.isSelected }) return
        rest.forEach {
            it.visibility = View.GONE
            hiddenViews.add(WeakReference(it))
        }
        collapsedCount = rest.size
    }

    /**
     * Must break rows exactly as onMeasure does, with the same gap and the content width taken
     * from the final bounds, so children stay inside the measured height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            val left = paddingLeft + x
            val top = paddingTop + y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = max(rowHeight, child.measuredHeight)
        }
    }
}
