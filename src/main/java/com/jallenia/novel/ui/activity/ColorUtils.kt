package com.jallenia.novel.ui.activity

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ColorUtils {
    /**
     * The detail page's shelf button as the page scrolls: past [threshold] it takes the first text
     * colour and [scrolledBackground]; above it, the second text colour and no background.
     */
    @JvmStatic
    fun updateButtonColor(
        view: TextView, scrollY: Int, threshold: Int,
        @ColorRes scrolledColor: Int, @ColorRes topColor: Int, @DrawableRes scrolledBackground: Int,
    ) {
        val scrolled = scrollY > threshold
        view.setTextColor(ContextCompat.getColor(view.context, if (scrolled) scrolledColor else topColor))
        if (scrolled) view.setBackgroundResource(scrolledBackground) else view.background = null
    }
}

/** [colorRes] faded in with the scroll: transparent at the top, opaque from [threshold] on. */
fun Context.overlayColor(scrollY: Int, threshold: Int, @ColorRes colorRes: Int): Int {
    val alpha = 255 * scrollY.coerceIn(0, threshold) / threshold
    return (ContextCompat.getColor(this, colorRes) and 0xFFFFFF) or (alpha shl 24)
}
