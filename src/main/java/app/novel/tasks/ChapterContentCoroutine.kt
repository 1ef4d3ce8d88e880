/*
 * Suspends while the reader's view model updates content for this chapter.
 */
package app.novel.tasks

import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BookChapter

suspend fun chapterContentCoroutine(chapter: BookChapter,activity: ReadBookActivity){

        activity.bookViewModel.updateContent(chapter)
}
