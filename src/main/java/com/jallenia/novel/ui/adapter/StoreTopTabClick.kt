/*
 * Moves the adapter's view pager to the tapped tab; tapping the tab already at selectedPosition
 * does nothing.
 */
package com.jallenia.novel.ui.adapter

import android.view.View

class StoreTopTabClick(
    private val adapter: StoreTopTabAdapter,
    private val position: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        if (adapter.selectedPosition != position) {
            adapter.viewPager.currentItem = position
        }
    }
}
