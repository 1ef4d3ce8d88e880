/*
 * A Flow of browse-history lists whose collection sends source through a BrowseHistoryCollector
 * built from the downstream collector and the model.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrowseHistoryListFlow(
    private val source: Flow<List<BrowseHistory>>,
    private val model: BookViewModel
) : Flow<List<BrowseHistory>> {
    override suspend fun collect(collector: FlowCollector<List<BrowseHistory>>) =
        source.collect(BrowseHistoryCollector(collector,model))
}
