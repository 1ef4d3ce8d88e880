/*
 * Publishes the integer passed to run into browseCount; the value comes per call rather than from
 * the constructor.
 */
package com.ralteto.booklib.db

class BookViewModelGetBrowseHistoryCount(private val model: BookViewModel) {
    fun run(it: Int) {
        model.browseCount.value = it
    }
}
