/*
 * Works like the browse version but for ShelfHistory records, mapping book_id, book_name and image
 * into new BookShelf rows.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.ShelfHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//把还不在书架上的历史记录加入书架，完成后在主线程通知
suspend fun BookViewModel.addHistoryToShelf(history: List<ShelfHistory>) {

    val list = mutableListOf<BookShelf>()
    history.filter {
        it.existShelf == 0
    }.forEach {
        // Changes the caller's records in place.
        it.apply { existShelf = 1 }
        list.add(BookShelf().apply {
            bookId = it.book_id
            bookName = it.book_name
            coverImg = it.image
            createTime = System.currentTimeMillis()
        })
    }
    if (list.isNotEmpty()) {
        shelfDao.insert(list)
    }
    // Runs even when nothing was inserted, so observers always receive true here.
    withContext(Dispatchers.Main) {
        historyAddShelfLive.value = true
    }
}
