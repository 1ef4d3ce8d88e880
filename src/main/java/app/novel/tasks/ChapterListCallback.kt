package app.novel.tasks

import app.flip.prepareBook
import com.jallenia.novel.bean.DrawerChapterBean
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.bean.ReadBookInfo
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.ReadHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fills the chapter drawer from the loaded chapters and opens the book, or loads the catalogue when none are stored. */
class ChapterListCallback(private val activity: ReadBookActivity, private val reload: Boolean) : (List<BookChapter>?) -> Unit {
    override fun invoke(list: List<BookChapter>?) {
        // A null or empty list makes the catalogue load on the IO dispatcher.
        if (list.isNullOrEmpty()) activity.launch(Dispatchers.IO) { BookCatalogueLoader(activity, list.orEmpty()).load() }
        else {
            // The drawer position comes from the list order. Each entry starts unselected.
            list.forEachIndexed { i, bc -> activity.drawerChapters.add(DrawerChapterBean(bc.id, bc.bookId, bc.chapterId, bc.catalogueId, bc.chapterName, bc.chapterUrl, bc.content, false, i, bc.downloaded)) }
            activity.bookViewModel.getChapterTotalSize(activity.bookIdValue)
            // The cast needs the caller to pass an ArrayList.
            val bookInfo = ReadBookInfo(activity.bookIdValue, reload, list as ArrayList<BookChapter>)
            val pl = activity.pageLoader
            if (pl != null) {
                val pIndex = activity.intent.getIntExtra("index", -1)
                // A non-negative chapterIndex wins over saved history. Otherwise saved history goes
                // through PrepareBookTask; without history, reading starts at chapterIndex.
                if (pIndex >= 0) { pl.readBookInfo = bookInfo; var history = ReadHistory(); history.chapter = pIndex; pl.readHistory = history; pl.pageIndex = pIndex; pl.currentChapter = pIndex; pl.loadChapter() }
                else if (bookInfo.haveHistory) pl.scope.launch { pl.prepareBook(bookInfo) }
                else { pl.readBookInfo = bookInfo; var history = ReadHistory(); history.chapter = pIndex.coerceAtLeast(0); pl.readHistory = history; pl.pageIndex = pl.readHistory?.chapter ?: 0; pl.currentChapter = pl.pageIndex; pl.loadChapter() }
            }
        }
    }
}
