/*
 * Wraps an upstream flow so that its collectors receive chapter-grouped bookmark lists instead of
 * the raw values.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.GroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookMarkGroupFlow<T>(private val flow: Flow<T>) : Flow<ArrayList<GroupEntity>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<GroupEntity>>) {
        //修改默认的数据处理
        val bookMarkCollector = BookMarkGroupCollector<T>(collector)
        // Each call to collect starts its own upstream collection with a new grouping collector.
        flow.collect(bookMarkCollector)
    }
}
