package com.ralteto.booklib.db

import utils.TimeFormatter
import kotlinx.coroutines.flow.Flow

class BookGroupLoader(private val model: BookViewModel) : suspend (Flow<List<BookShelf>>) -> Unit {
    override suspend fun invoke(p1: Flow<List<BookShelf>>) {
        // Each list delivered by collectFlow replaces groupBooks wholesale.
        TimeFormatter.collectFlow(p1) {
            model.groupBooks.value = it
        }
    }
}
