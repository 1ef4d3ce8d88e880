/*
 * A Flow of group lists with any group named shieldName removed, made by routing source through
 * ShieldedGroupCollector on each collect.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShieldedGroupFlow(
    private val source: Flow<List<BookShelfGroup>>,
    private val shieldName: String
) : Flow<ArrayList<BookShelfGroup>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<BookShelfGroup>>) =
        source.collect(ShieldedGroupCollector(collector,shieldName))

}
