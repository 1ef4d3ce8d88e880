/*
 * Click handler for a reading-history row with two modes read from the adapter. In select mode it
 * toggles the entry in the shared selectedHistories set, rebinds only this row and notifies the
 * listener; otherwise it asks the listener to add the entry to the shelf.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.db.BrowseHistory

class ReadHistorySelectClick(
    private val position: Int,
    private val adapter: ReadHistoryAdapter,
    private val history: BrowseHistory
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (adapter.isSelectMode) {
            // 切换选择状态
            if (adapter.selectedHistories.contains(history)) {
                adapter.selectedHistories.remove(history)
            } else {
                adapter.selectedHistories.add(history)
            }
            adapter.notifyItemChanged(position)
            adapter.listener?.onSelectionChanged()
        } else {
            adapter.listener?.onAddToShelf(history)
        }
    }
}
