package app.flip

import com.ralteto.booklib.bean.ReadBookInfo

suspend fun PageLoader.prepareBook(book: ReadBookInfo) {
    readHistory = readHistoryDao.getEntity(book.bookid)
    bookInfo = book
    // Starts at the saved chapter, or 0 without history. The backup index starts equal.
    chapterIndex = readHistory?.chapter ?: 0
    chapterIndexBackup = chapterIndex
    applyChapters()
}
