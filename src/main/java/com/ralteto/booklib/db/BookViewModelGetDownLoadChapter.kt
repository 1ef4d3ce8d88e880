/*
 * Sets the held chapter list as downChapter's value when run executes.
 */
package com.ralteto.booklib.db

class BookViewModelGetDownLoadChapter(private val model: BookViewModel, private val list: List<BookChapter>) {
    fun run() {
        model.downChapter.value = list
    }
}
