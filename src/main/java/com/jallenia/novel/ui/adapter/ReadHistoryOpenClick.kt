package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.db.BrowseHistory

class ReadHistoryOpenClick(
    private val position: Int,
    private val adapter: ReadHistoryAdapter,
    private val history: BrowseHistory
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // existShelf == 0 goes to onItemClick, and any other value goes to onAddToShelf.
        if (history.existShelf == 0) {
            adapter.listener?.onItemClick(history, position)
        } else {
            adapter.listener?.onAddToShelf(history)
        }
    }
}
