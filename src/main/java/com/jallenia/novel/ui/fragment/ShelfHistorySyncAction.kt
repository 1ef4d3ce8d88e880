/*
 * Starts deleting the shelf-history rows selected in the fragment's adapter: the selection is read
 * on the calling thread and HistoryDeleter.delete runs on Dispatchers.IO.
 */
package com.jallenia.novel.ui.fragment

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shelf.HistoryDeleter

class ShelfHistorySyncAction(val fragment: ShelfHistoryFragment) :  () -> Unit {
    override fun invoke() {
            val histories = fragment.adapter.selectedHistories
        fragment.launch(Dispatchers.IO, CoroutineStart.DEFAULT) { HistoryDeleter(histories, fragment).delete() }
    }

}
