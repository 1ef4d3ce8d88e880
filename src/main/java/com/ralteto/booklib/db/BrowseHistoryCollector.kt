/*
 * Marks each incoming browse-history entry whose book id is on the shelf by setting existShelf to
 * 1, then forwards the same list downstream. The shelf ids are queried again on every emission.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.FlowCollector

class BrowseHistoryCollector<T>(
   private val downstream: FlowCollector<List<BrowseHistory>>,
    private val viewModel: BookViewModel
) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        val list = value as List<BrowseHistory>
        //获取书架上的bookIds
        val bookIds = viewModel.shelfDao.getAllBookId()
        // With an empty shelf the scan is skipped.
        if(bookIds.isNotEmpty()){
            list.forEach {
                // Entries are changed in place, and entries not on the shelf keep their existing
                // existShelf.
                if(bookIds.contains(it.bookId)){
                    it.existShelf=1
                }
            }
        }
        downstream.emit(list)
    }
}
