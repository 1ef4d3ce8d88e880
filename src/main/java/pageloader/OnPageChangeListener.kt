package pageloader

import app.flip.PageEventListener
import com.ralteto.booklib.db.BookChapter

/**
 * The reading screen's side of the loader's events; the loader's own events are passed on here.
 */
interface OnPageChangeListener : PageEventListener {
    fun onChapterChange(pos: Int)

    fun requestChapters(list: ArrayList<*>)

    fun onCategoryFinish(chapters: ArrayList<*>)

    fun onPageChange(pos: Int)

    override fun onPageChanged(pos: Int) = onPageChange(pos)

    override fun onChaptersLoaded(chapters: ArrayList<BookChapter>) = onCategoryFinish(chapters)

    override fun onPreloadRequired(chapters: ArrayList<BookChapter>) = requestChapters(chapters)

    override fun onPageProgress(pos: Int) {}

    override fun onPageSettled() {}
}
