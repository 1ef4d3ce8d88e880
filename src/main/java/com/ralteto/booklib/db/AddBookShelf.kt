/*
 * Inserts a book into the shelf, optionally first filling in its read progress from browse
 * history.
 */
package com.ralteto.booklib.db

//需要时从浏览记录带上阅读进度，书架中没有该书才插入
fun BookViewModel.addBookShelf(needHistory: Boolean, bookShelf: BookShelf) {
    if (needHistory) {
        browseHistoryDao.getBookHistoryById(bookShelf.bookId)?.let {
            bookShelf.apply {
                readChapter = it.chapter
                chapterName = it.chapterName
                // Set only when a history row is found; otherwise the passed entry keeps its own
                // values.
                haveRead = 1
            }
        }
    }
    if (shelfDao.getBookById(bookShelf.bookId) == null)
        shelfDao.insert(bookShelf)
}
