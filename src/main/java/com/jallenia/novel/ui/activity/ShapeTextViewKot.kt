package com.jallenia.novel.ui.activity

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Title-bar colour switch as the detail page scrolls: past [threshold] the first colour, above it
 * the second. A TextView takes it as text colour, any other view as background colour.
 */
object ShapeTextViewKot {
    @JvmStatic
    fun updateDayNightMode(view: View, scrollY: Int, threshold: Int, @ColorRes scrolledColor: Int, @ColorRes topColor: Int) {
        val color = ContextCompat.getColor(view.context, if (scrollY > threshold) scrolledColor else topColor)
        if (view is TextView) view.setTextColor(color) else view.setBackgroundColor(color)
    }
}
