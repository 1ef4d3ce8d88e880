package com.jallenia.novel.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Icon switch as the detail page scrolls: past [threshold] the first resource, above it the
 * second. A colour tints an ImageView (or fills another view's background); a drawable becomes
 * the ImageView's image (or the other view's background).
 */
object ShapeImageViewKot {
    @JvmStatic
    fun updateDayNightMode(view: View, scrollY: Int, threshold: Int, scrolledRes: Int, topRes: Int) {
        val res = if (scrollY > threshold) scrolledRes else topRes
        val isColor = view.resources.getResourceTypeName(res) == "color"
        when {
            isColor && view is ImageView -> view.setColorFilter(ContextCompat.getColor(view.context, res))
            isColor -> view.setBackgroundColor(ContextCompat.getColor(view.context, res))
            view is ImageView -> view.setImageResource(res)
            else -> view.setBackgroundResource(res)
        }
    }
}
