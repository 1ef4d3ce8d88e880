package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow

class BookGroupLoader(private val model: BookViewModel) : suspend (Flow<List<BookShelf>>) -> Unit {
    override suspend fun invoke(p1: Flow<List<BookShelf>>) {
        // Each list delivered by collect replaces groupBooks wholesale.
        p1.collect {
            model.groupBooks.value = it
        }
    }
}
