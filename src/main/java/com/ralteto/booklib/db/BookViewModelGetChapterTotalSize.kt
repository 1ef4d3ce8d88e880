/*
 * Carries a chapter total and sets it on bookChapterSize during run.
 */
package com.ralteto.booklib.db

class BookViewModelGetChapterTotalSize(private val model: BookViewModel, private val size: Int) {
    fun run() {
        model.bookChapterSize.value = size
    }
}
