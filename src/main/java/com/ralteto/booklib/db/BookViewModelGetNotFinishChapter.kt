/*
 * Turns a nullable read status into a flag, so chapterNotFinish is true only when an entity
 * exists.
 */
package com.ralteto.booklib.db

class BookViewModelGetNotFinishChapter(
    private val model: BookViewModel,
    private val entity: ChapterReadStatus?
) {
    fun run() {
        model.chapterNotFinish.value = entity != null
    }
}
