/*
 * Keeps a chapter list and sets it as bookChapter's value when run is called.
 */
package com.ralteto.booklib.db

class BookViewModelGetChapter(private val model: BookViewModel, private val list: List<BookChapter>) {
    fun run() {
        model.bookChapter.value = list
    }
}
