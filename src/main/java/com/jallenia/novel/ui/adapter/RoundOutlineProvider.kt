package com.jallenia.novel.ui.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outline with 8dp rounded corners over the view's bounds, for clipToOutline. */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 8 * view.resources.displayMetrics.density)
    }
}
