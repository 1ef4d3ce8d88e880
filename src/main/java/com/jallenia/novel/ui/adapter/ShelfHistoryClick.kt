/*
 * Click handler for a shelf-history row. In the adapter's selection mode it toggles the entry in
 * selectedHistories, rebinds only this row and calls the listener's onSelectionCleared; outside
 * that mode it asks the listener to open the book.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.bean.ShelfHistory

class ShelfHistoryClick(
    private val position: Int,
    private val adapter: ShelfHistoryAdapter,
    private val history: ShelfHistory
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (adapter.selectionMode) {
            if (adapter.selectedHistories.contains(history)) {
                adapter.selectedHistories.remove(history)
            } else {
                adapter.selectedHistories.add(history)
            }
            adapter.notifyItemChanged(position)
            adapter.listener?.onSelectionCleared()
        } else {
            adapter.listener?.onOpenBook(history)
        }
    }
}
