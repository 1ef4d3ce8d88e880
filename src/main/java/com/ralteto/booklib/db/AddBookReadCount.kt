/*
 * Records a book's read count as a new ReadChapterCount row through readChapterCountDao.
 */
package com.ralteto.booklib.db

fun BookViewModel.addBookReadCount(bookId: Int, count: Int) {
    val readChapterCount = ReadChapterCount().apply {
        this.bookId = bookId
        this.readCount = count
    }
    readChapterCountDao.insert(readChapterCount)
}
