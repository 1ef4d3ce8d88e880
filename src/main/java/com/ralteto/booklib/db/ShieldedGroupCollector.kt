/*
 * Collector that copies each incoming list of shelf groups, leaving out every group whose name
 * equals shieldName, and emits the copy downstream.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.FlowCollector

class ShieldedGroupCollector<T>(
    private val collector: FlowCollector<ArrayList<BookShelfGroup>>,
    private val shieldName: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = ArrayList<BookShelfGroup>()
        // The value must be a list of BookShelfGroup; an empty list emits an empty copy.
        for (item in value as List<BookShelfGroup>) {
            if(item.groupName != shieldName) {
                list.add(item)
            }
        }
        collector.emit(list)
    }
}
