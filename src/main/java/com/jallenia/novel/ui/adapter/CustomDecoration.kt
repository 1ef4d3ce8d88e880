/*
 * Gives every RecyclerView item the same offsets on all four sides, taken from the fields below.
 * All four are zero, so items get no added spacing.
 */
package com.jallenia.novel.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomDecoration : RecyclerView.ItemDecoration() {

    val top = 0
    val bottom = 0
    val left = 0
    val right = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = left // 设置左边的边距
        outRect.right = right // 设置右边的边距
        outRect.top = top // 设置顶部的边距
        outRect.bottom = bottom // 设置底部的边距
    }
}
