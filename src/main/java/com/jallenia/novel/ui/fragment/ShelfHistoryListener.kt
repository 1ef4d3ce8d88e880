/*
 * Mirrors the read-history listener for ShelfHistoryFragment. Selection changes refresh the
 * delete, add-to-shelf and select-all views, taps open the reader, and shelf additions run
 * AddBookCoroutine2 on Dispatchers.IO with no login check.
 */
package com.jallenia.novel.ui.fragment

import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.adapter.ShelfHistoryAdapter
import com.ralteto.booklib.bean.ShelfHistory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shelf.AddBookCoroutine2

class ShelfHistoryListener(
    val adapter: ShelfHistoryAdapter,
    val fragment: ShelfHistoryFragment
) : ShelfHistoryAdapter.OnShelfHistoryActionListener {
    override fun onSelectionCleared() {
        // Handles both cases. An empty selection calls resetSelection(false); otherwise textView2
        // gets the delete count and textView1 the add-to-shelf count, both become fully opaque,
        // and textView3 is selected when, e.g., 4 of 4 rows are chosen.
        if (adapter.selectedHistories.isEmpty()) {
            fragment.resetSelection(false)
        } else {
            fragment.binding.textView2.text = "删除(${adapter.selectedHistories.size})"
            fragment.binding.textView1.text = "加入书架(${adapter.selectedHistories.size})"
            fragment.binding.textView2.alpha = 1.0f
            fragment.binding.textView1.alpha = 1.0f
            fragment.binding.textView3.isSelected = adapter.histories.size == adapter.selectedHistories.size

        }
    }

    override fun onOpenBook(book: ShelfHistory) {
        ReadBookActivity.start(
            fragment.requireContext(),
            book.book_id,
            book.book_name,
            book.image,
            book.is_end
        )
    }

    override fun onAddToShelf(book: ShelfHistory, position: Int) {
         fragment.launch(Dispatchers.IO, CoroutineStart.DEFAULT) { AddBookCoroutine2(fragment, book, position).run() }

    }

}
