/*
 * Fetches a book's chapter catalogue from the API for ReadBookActivity and saves the returned
 * chapters through its bookViewModel. It then fills the reading drawer's list and refreshes the
 * drawer adapter on the main thread. load must be called from a coroutine. The drawer entries are
 * built from the chapters list given to the constructor, not from the response.
 */
package app.novel.tasks

import com.jallenia.novel.bean.DrawerChapterBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.bean.BookCatalogueData
import com.ralteto.booklib.db.BookChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookCatalogueLoader(
    private val activity: ReadBookActivity,
    private val chapters: List<BookChapter>
) {

    suspend fun load() {
        // Any error while building or sending the request ends load quietly, with no toast and no
        // change of state.
        val response = try {
            val map = HashMap<String, String?>()
            map["id"] = activity.bookIdValue.toString()
            getApi().loadBookCatalogue(map)
        } catch (e: Throwable) {
            return
        }

        if (response.code == 200) {
            // A 200 reply with an empty list changes nothing. Code 201 is also ignored, and every
            // other code shows the server's msg.
            if ((response.data as BookCatalogueData).list.isNotEmpty()) {
                activity.bookViewModel.addChapter(
                    activity.bookIdValue,
                    (response.data as BookCatalogueData).list
                )
                for (i in chapters.indices) {
                    // Each entry starts unselected (false) and carries its position i in chapters.
                    // Entries are appended, so calling load twice adds them twice.
                    activity.drawerChapters.add(
                        DrawerChapterBean(
                            chapters[i].id, chapters[i].bookId, chapters[i].chapterId,
                            chapters[i].catalogueId, chapters[i].chapterName,
                            chapters[i].chapterUrl, chapters[i].content,
                            false, i, chapters[i].downloaded
                        )
                    )
                }
                // The adapter refresh switches to Dispatchers.Main because view updates must run
                // on the main thread. The total-size lookup after it runs back on the caller's
                // context.
                withContext(Dispatchers.Main) { ChapterListRefresher(activity).refresh() }
                activity.bookViewModel.getChapterTotalSize(activity.bookIdValue)
            }
        } else if (response.code == 201) {
        } else {
            activity.showToast(response.msg)
        }
    }

    private class ChapterListRefresher(private val activity: ReadBookActivity) {

        fun refresh() {
            activity.drawerAdapter.notifyDataSetChanged()
        }
    }

}
