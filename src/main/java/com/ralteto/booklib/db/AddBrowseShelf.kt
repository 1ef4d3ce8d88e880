/*
 * Turns browse records that are not yet shelved into new BookShelf rows, inserts them in one
 * batch, then tells observers on the main thread whether anything was added.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//把还不在书架上的浏览记录加入书架，并在主线程通知是否有新加入的书
suspend fun BookViewModel.addBrowseShelf(browse: List<BrowseHistory>) {

    val list = mutableListOf<BookShelf>()
    browse.filter {
        it.existShelf == 0
    }.forEach {
        // Changes the passed records in place, so the caller's list shows them as shelved
        // afterwards.
        it.apply { existShelf = 1 }
        list.add(BookShelf().apply {
            bookId = it.bookId
            bookName = it.bookName
            coverImg = it.coverImg
            createTime = System.currentTimeMillis()
        })
    }
    if (list.isNotEmpty()) {
        shelfDao.insert(list)
        withContext(Dispatchers.Main) {
            browseAddShelfLive.value = true
        }
    } else {
        withContext(Dispatchers.Main) {
            browseAddShelfLive.value = false
        }
    }

}
