/*
 * Sets the captured read-status entity as chapterReadStatus's value when run is called.
 */
package com.ralteto.booklib.db

class BookViewModelGetChapterReadStatus(
    private val model: BookViewModel,
    private val entity: ChapterReadStatus
) {
    fun run() {
        model.chapterReadStatus.value = entity
    }
}
