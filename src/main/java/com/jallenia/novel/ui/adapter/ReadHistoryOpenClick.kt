package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.db.BrowseHistory

class ReadHistoryOpenClick(
    private val position: Int,
    private val adapter: ReadHistoryAdapter,
    private val history: BrowseHistory
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // existShelf == 0 goes to onAddToShelf, and any other value goes to onItemClick (opens the book).
        if (history.existShelf == 0) {
            adapter.listener?.onAddToShelf(history)
        } else {
            adapter.listener?.onItemClick(history, position)
        }
    }
}
