/*
 * Drives the reader's page engine under Robolectric. A PageView laid out at 1080x1920 gets a
 * PageLoader over a three-chapter book, and taps near the right or left edge turn the page forward
 * or back. open first writes any saved ReadHistory through the Room DAO on IO, then prepares the
 * book, so the loader opens at that chapter and page. finishAnimation steps the looper clock and
 * redraws until a turn ends. Tests check the chapter index, page position, loading state, page
 * count after repagination, and that every PageMode turns exactly one page.
 */
package app.flip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.ralteto.booklib.bean.ReadBookInfo
import com.ralteto.booklib.bookpage.PageView
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.NovelBookDataBase
import com.ralteto.booklib.db.ReadHistory
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pageloader.OnPageChangeListener
import pageloader.ReadSettingManager

/**
 * Each test uses a book id of its own, 41 to 46.
 */
@RunWith(RobolectricTestRunner::class)
class PageEngineTest {
    /**
     * 300 lines joined by newlines, enough for one chapter to span several pages at this size.
     */
    private val text = (1..300).joinToString("\n") { "第${it}段，这是一段用来分页的正文。" }
    /**
     * Set by open; tap, finishAnimation and the pageAnim checks all use the view from the latest
     * open.
     */
    private lateinit var view: PageView

    /** Opens a three-chapter book (chapters cached in Room's BookChapter shape) as the reader does. */
    private fun open(bookId: Int, saved: ReadHistory?, missing: Int = -1): PageLoader = runBlocking {
        // Runs on IO because Room rejects queries on the main thread by default.
        if (saved != null) withContext(Dispatchers.IO) { loaderDao().addOrUpdateByReadDetail(saved) }
        view = PageView(RuntimeEnvironment.getApplication(), null)
        // A job whose methods do nothing and that always reports itself active.
        view.setTouchListener(object : PageLoadJob {
            override fun start() {}
            override fun cancel() {}
            override fun pause() {}
            override fun resume() {}
            override fun isActive() = true
        })
        // The taps below are placed against this size: x 1000 is the right edge, x 60 the left
        // edge, y 960 the middle.
        view.layout(0, 0, 1080, 1920)
        val loader = view.getPageLoader()
        // The chapter at index missing gets null content; with the default -1 no index matches, so
        // all three chapters have text.
        val chapters = ArrayList((0..2).map { BookChapter(bookId = bookId, chapterId = it, chapterName = "第${it + 1}章", content = text.takeIf { _ -> it != missing }) })
        loader.prepareBook(ReadBookInfo(bookId, saved != null, chapters))
        loader
    }

    private fun loaderDao() = NovelBookDataBase.getInstance().getBookReadHistoryDao()

    /**
     * A down, then an up 50 ms later at the same point, read as a tap and not a drag.
     */
    private fun tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Forty 16 ms frames, about 640 ms, each advancing the clock and then calling computeScroll
     * and draw so the turn can end.
     */
    private fun finishAnimation() {
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.computeScroll()
            view.draw(canvas)
        }
    }

    /**
     * -1 when there is no current page.
     */
    private val PageLoader.position get() = currentPage?.position ?: -1

    @Test
    fun opensAtTheSavedPageAndSavesTheNewOne() {
        val loader = open(41, ReadHistory(bookId = 41, chapter = 1, page = 2))
        assertEquals(1, loader.chapterIndex)
        assertEquals(2, loader.position)

        // A right tap moves to page 3. The history's page is then set by hand before saveRecord,
        // and the stored row is read back on IO.
        tap(1000f, 960f)
        loader.readHistory?.page = loader.position
        runBlocking { loader.saveRecord() }
        val saved = runBlocking { withContext(Dispatchers.IO) { loader.readHistoryDao.getEntity(41) } }
        assertEquals(1, saved?.chapter)
        assertEquals(3, saved?.page)
    }

    @Test
    fun turnsForwardAndBackAcrossAChaptersEnd() {
        // Page 999 lies past the chapter's end, so the loader opens on its last page.
        val loader = open(42, ReadHistory(bookId = 42, chapter = 0, page = 999))
        val last = loader.pages!!.size - 1
        assertTrue(last > 0)
        assertEquals(last, loader.position)

        // Forward from the last page crosses into chapter 1, page 0; the left tap below comes back
        // to chapter 0's last page.
        tap(1000f, 960f)
        finishAnimation()
        assertEquals(1, loader.chapterIndex)
        assertEquals(0, loader.position)

        tap(60f, 960f)
        finishAnimation()
        assertEquals(0, loader.chapterIndex)
        assertEquals(last, loader.position)
        // Checked without finishAnimation: the position already moves when the turn starts.
        tap(60f, 960f)
        assertEquals(last - 1, loader.position)
    }

    @Test
    fun aChapterWithoutTextIsAskedForAndOpensWhenItArrives() {
        val loader = open(45, ReadHistory(bookId = 45, chapter = 0, page = 999), missing = 1)
        val asked = ArrayList<Any?>()
        loader.pageChangeListener = object : OnPageChangeListener {
            override fun onChapterChange(pos: Int) {}
            // Only this callback records anything; it collects the chapters the loader asks for.
            override fun requestChapters(list: ArrayList<*>) { asked.addAll(list) }
            override fun onCategoryFinish(chapters: ArrayList<*>) {}
            override fun onPageChange(pos: Int) {}
        }
        // Crossing into chapter 1 with no text leaves it in STATE_LOADING and asks for that
        // chapter alone.
        tap(1000f, 960f)
        assertEquals(1, loader.chapterIndex)
        assertEquals(PageLoader.STATE_LOADING, loader.state)
        assertEquals(listOf(loader.chapters[1]), asked)

        // Once the text arrives, loadCurrentChapter finishes at page 0 with more than one page.
        loader.chapters[1].content = text
        PageLoader.loadCurrentChapter(loader)
        assertEquals(PageLoader.STATE_FINISH, loader.state)
        assertEquals(0, loader.position)
        assertTrue(loader.pages!!.size > 1)
    }

    @Test
    fun theBooksFirstPageHasNothingBeforeIt() {
        // With no history the book starts at chapter 0, page 0, so a left tap changes nothing and
        // starts no animation.
        val loader = open(46, null)
        tap(60f, 960f)
        assertEquals(0, loader.chapterIndex)
        assertEquals(0, loader.position)
        assertFalse(view.pageAnim!!.isRunning)
    }

    @Test
    fun aLargerTextSizeSplitsTheChapterIntoMorePages() {
        val loader = open(43, null)
        tap(1000f, 960f)
        val before = loader.pages!!.size
        val size = ReadSettingManager.getTextSize()
        // Doubling the size after one turn repaginates into more pages, keeps position 1 and
        // stores the new size.
        loader.setTextSize(size * 2)
        assertTrue(loader.pages!!.size > before)
        assertEquals(1, loader.position)
        assertEquals(size * 2, ReadSettingManager.getTextSize())
    }

    @Test
    fun everyPageModeTurnsAPage() {
        val loader = open(44, null)
        // The same loader is used throughout, so each mode starts where the last one stopped.
        // SCROLL turns with a tap low in the middle, the others with the right edge, and NONE runs
        // no animation.
        for (mode in PageMode.values()) {
            loader.setPageMode(mode)
            val from = loader.position
            if (mode == PageMode.SCROLL) tap(540f, 1700f) else tap(1000f, 960f)
            assertEquals(mode != PageMode.NONE, view.pageAnim!!.isRunning)
            finishAnimation()
            assertFalse(view.pageAnim!!.isRunning)
            assertEquals("$mode", from + 1, loader.position)
        }
    }
}
