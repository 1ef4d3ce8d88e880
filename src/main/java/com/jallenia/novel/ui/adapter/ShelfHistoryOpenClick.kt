/*
 * Routes a tap by existShelf: 0 asks the listener to add the entry to the shelf with its row
 * position, and any other value opens the book.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.bean.ShelfHistory

class ShelfHistoryOpenClick(
    private val position: Int,
    private val adapter: ShelfHistoryAdapter,
    private val history: ShelfHistory
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (history.existShelf == 0) {
            adapter.listener?.onAddToShelf(history, position)
        } else {
            adapter.listener?.onOpenBook(history)
        }
    }
}
