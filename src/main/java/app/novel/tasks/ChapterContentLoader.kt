package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BookChapter
import kotlinx.coroutines.flow.FlowCollector

/** Fills in missing chapter contents from local storage or the network; only chapters fetched from the network are emitted. */
class ChapterContentLoader(private val activity: ReadBookActivity, private val chapters: List<BookChapter>) {
    suspend fun load(emitter: FlowCollector<BookChapter>) {
        // Chapters that already have content are skipped. Stored chapters are read locally and not
        // emitted. A null URL is requested as an empty string.
        for (bc in chapters) { if (bc.content.isNullOrEmpty()) { if (activity.chapterCache.contains(bc.chapterId)) bc.content = activity.bookViewModel.getChapterContent(activity.bookIdValue, bc.chapterId) else { bc.content = getApi().getChapterTxt(bc.chapterUrl ?: ""); emitter.emit(bc) } } }
    }
}
