/*
 * Reacts to ReadHistoryAdapter events by updating the fragment's edit bar, opening the reader, or
 * adding a book to the shelf. It reads the adapter's lists at call time.
 */
package com.jallenia.novel.ui.fragment

import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.adapter.ReadHistoryAdapter
import com.ralteto.booklib.db.BrowseHistory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shelf.AddBookCoroutine
import user.isLoggedIn

class ReadHistoryListener(
    val adapter: ReadHistoryAdapter,
    val fragment: ReadHistoryFragment
) : ReadHistoryAdapter.ReadHistoryActionListener {
    override fun onSelectionChanged() {
        // An empty selection exits edit state. Otherwise the labels show the count, e.g. 删除(2),
        // and select-all lights only when every row is selected, e.g. 5 of 5.
        if (adapter.selectedHistories.isEmpty()) {
            fragment.resetEditState(false)
        } else {
            fragment.binding.tvDeleteHistory.text = "删除(${adapter.selectedHistories.size})"
            fragment.binding.tvAddBookshelf.text = "加入书架(${adapter.selectedHistories.size})"
            fragment.binding.tvDeleteHistory.alpha = 1.0f
            fragment.binding.tvAddBookshelf.alpha = 1.0f
            fragment.binding.tvSelectAll.isSelected = adapter.histories.size == adapter.selectedHistories.size

        }
    }

    override fun onItemClick(book: BrowseHistory, position: Int) {
        ReadBookActivity.start(fragment.requireContext(), book.bookId, book.bookName, book.coverImg, book.finish)
    }

    override fun onAddToShelf(book: BrowseHistory) {
        // indexOf gives -1 when the book isn't in the adapter's list, and that value is passed on
        // unchanged.
        val position = adapter.histories.indexOf(book)
        if (fragment.requireContext().isLoggedIn) {
            // Signed-in users go through AddBookCoroutine on IO; everyone else goes through the
            // fragment directly with the extra argument 1.
            fragment.launch(Dispatchers.IO, CoroutineStart.DEFAULT) { AddBookCoroutine(fragment, book, position)() }
        } else {
            fragment.addToBookShelf(book, position,1)
        }
    }
}
