/*
 * Supplies the layout manager for the recommend list: a two-span grid set to horizontal, so items
 * fill two rows and scroll sideways.
 */
package com.jallenia.novel.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class RecommendLayoutManager(
    private val holder: StoreTabPageAdapter.RecommendHolder
) : Function0<LinearLayoutManager> {
    override fun invoke(): LinearLayoutManager {
        return GridLayoutManager(
            holder.binding.root.context,
            2
        ).apply {
            orientation = GridLayoutManager.HORIZONTAL
        }
    }
}
