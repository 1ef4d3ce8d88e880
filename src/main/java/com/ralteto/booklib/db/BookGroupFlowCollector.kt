/*
 * Collector adapter that treats each incoming value as a group name, queries shelfDao for that
 * group's books and forwards the resulting flow downstream.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookGroupFlowCollector<T>(
    private val collector: FlowCollector<Flow<List<BookShelf>>>,
    private val model: BookViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a String; any other type fails this cast with a ClassCastException.
        val bookByGroup = model.shelfDao.getBookByGroup(value as String)
        collector.emit(bookByGroup)
    }
}
