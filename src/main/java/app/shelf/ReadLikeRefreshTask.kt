/*
 * Drops the adapter item at position 1 and then reloads the book list from page 1.
 */
package app.shelf

import com.jallenia.novel.ui.fragment.BookTabFragment

class ReadLikeRefreshTask(
    private val fragment: BookTabFragment,
) {
    fun run() {
        fragment.adapter.also { adapter ->
            try {
                // With fewer than two books this throws; the catch logs it and the reload still
                // runs.
                adapter.books.removeAt(1)
                adapter.notifyItemRemoved(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fragment.page = 1
        fragment.loadBookData()
    }
}
