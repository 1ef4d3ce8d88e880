/*
 * Shows a fixed toast and calls resetEditState(true); AddBooksCoroutine runs it on
 * Dispatchers.Main.
 */
package app.shelf

import com.jallenia.novel.ui.fragment.ReadHistoryFragment

class ShelfAlreadyAddedCoroutine(private val fragment: ReadHistoryFragment) {
    suspend operator fun invoke() {
        fragment.showToast("已经在书架")
        fragment.resetEditState(true)
    }
}
