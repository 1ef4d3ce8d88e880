package com.ralteto.booklib.db

/**
 * Turns a book's reading history into the shelf row that puts it on the shelf.
 */
object ChangeEntity {
    fun changeShelfByHistory(history: ReadHistory): BookShelf = BookShelf().apply {
        bookId = history.bookId
        bookName = history.title
        coverImg = history.coverImg
        readChapter = history.chapter
        haveRead = 1
        createTime = System.currentTimeMillis()
    }
}
