/*
 * Groups a book id, a history flag and its chapter list.
 */
package com.ralteto.booklib.bean

import com.ralteto.booklib.db.BookChapter

data class ReadBookInfo(
    var bookid: Int, var haveHistory: Boolean, var chapters: ArrayList<BookChapter>
)
