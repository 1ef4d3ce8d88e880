/*
 * Sets the captured history record as nearestBrowse's value when run is invoked.
 */
package com.ralteto.booklib.db

class BookViewModelGetNearestBrowse(private val model: BookViewModel, private val book: BrowseHistory) {
    fun run() {
        model.nearestBrowse.value = book
    }
}
