/*
 * Maps each group name from source to that group's book-list flow from the model's shelfDao, so it
 * emits flows rather than lists, one per name.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookGroupFlow(
    private val source: Flow<String>,
    private val model: BookViewModel
) : Flow<Flow<List<BookShelf>>> {
    override suspend fun collect(collector: FlowCollector<Flow<List<BookShelf>>>)=
        source.collect(BookGroupFlowCollector(collector,model))
}
