/*
 * Thin extension that passes the book id straight to getChapter.
 */
package com.ralteto.booklib.db

fun BookViewModel.addChapter(bookId: Int) {
    getChapter(bookId)
}
