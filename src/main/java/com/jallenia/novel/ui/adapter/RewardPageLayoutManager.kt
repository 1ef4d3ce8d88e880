/*
 * Supplies the layout manager for a reward page: a vertical grid with four columns, built from the
 * holder's root view context.
 */
package com.jallenia.novel.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class RewardPageLayoutManager(
    private val holder: RewardPageAdapter.RewardPageHolder
) : Function0<LinearLayoutManager> {
    override fun invoke(): LinearLayoutManager {
        return GridLayoutManager(holder.binding.root.context, 4).apply {
            orientation = GridLayoutManager.VERTICAL
        }
    }
}
