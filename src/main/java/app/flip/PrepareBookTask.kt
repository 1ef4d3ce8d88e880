/*
 * Loads the saved read history on the IO dispatcher, then restores the chapter from it, using
 * chapter 0 if there is none, and applies the chapters.
 */
package app.flip

import com.ralteto.booklib.bean.ReadBookInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PageLoader.prepareBook(book: ReadBookInfo) {
    readHistory = withContext(Dispatchers.IO) { readHistoryDao.getEntity(book.bookid) }
    bookInfo = book
    chapterIndex = readHistory?.chapter ?: 0
    chapterIndexBackup = chapterIndex
    applyChapters()
}
