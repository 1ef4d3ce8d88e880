/*
 * Pushes each received browse history into the model's bookBrowseLive.
 */
package com.ralteto.booklib.db

class BookHistoryUpdater(private val model: BookViewModel) : suspend (BrowseHistory) -> Unit {
    override suspend fun invoke(p1: BrowseHistory) {
        model.bookBrowseLive.value = p1
    }
}
