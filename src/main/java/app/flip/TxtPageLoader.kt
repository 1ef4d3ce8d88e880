/*
 * Serves chapter text straight from each chapter's in-memory content. After each base load step,
 * it asks the listener to fetch nearby chapters whose content is still empty, choosing the chapter
 * window by the resulting state. Chapters come from bookInfo in applyChapters, which marks them
 * ready, notifies the listener and starts the first load while not yet initialized.
 */
package app.flip

import android.text.TextUtils
import com.ralteto.booklib.bookpage.PageView
import com.ralteto.booklib.db.BookChapter
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.math.max

/**
 * 章节加载器，从章节自带的文本内容中读取并分页
 * Page loader that reads the text held in each chapter's content.
 */
class TxtPageLoader(pageView: PageView) : PageLoader(pageView) {

    override fun openReader(book: BookChapter): BufferedReader? {
        if (TextUtils.isEmpty(book.content)) return null
        // The text is encoded as UTF-8 and read back by InputStreamReader with the platform
        // default charset, which is UTF-8 on Android.
        val buffer: ByteArray = book.content.orEmpty().toByteArray(Charsets.UTF_8)
        val stream = ByteArrayInputStream(buffer)
        return BufferedReader(InputStreamReader(stream))
    }

    override fun hasContent(book: BookChapter) = !TextUtils.isEmpty(book.content)

    override fun preloadCurrent(): Boolean {
        val success = super.preloadCurrent()
        // Neighbor preloading runs only if the base load left the loader in STATE_LOADING.
        if (state == STATE_LOADING) {
            preloadNeighbors()
        }
        return success
    }

    override fun preloadNext(): Boolean {
        val success = super.preloadNext()
        // STATE_FINISH asks for the two chapters after the current one. For example, index 3 requests
        // 4..5, with the end clamped to the last index.
        if (state == STATE_FINISH) {
            if (listener != null) {
                val start = chapterIndex + 1
                val end = start + 1
                if (start < chapters.size) {
                    preloadRange(start, if (end > chapters.size) chapters.size - 1 else end)
                }
            }
        } else if (state == STATE_LOADING) {
            preloadNeighbors()
        }
        return success
    }

    override fun preloadPrevious(): Boolean {
        val success = super.preloadPrevious()
        // Requests the current chapter and up to two before it: index 5 asks for 3..5, and index 1
        // for 0..1.
        if (state == STATE_FINISH) {
            if (listener != null) {
                val i = chapterIndex
                val start = i - 2
                preloadRange(if (start < 0) 0 else start, i)
            }
        } else if (state == STATE_LOADING) {
            preloadNeighbors()
        }
        return success
    }

    override fun applyChapters() {
        if (bookInfo?.chapters == null) return
        chapters = bookInfo?.chapters!!
        chaptersReady = true
        listener?.onChaptersLoaded(chapters)
        if (!initialized) {
            startInitial()
        }
    }

    fun preloadNeighbors() {
        if (listener != null) {
            // Covers one chapter on each side: with 10 chapters, index 4 gives 3..5, index 9 gives
            // 8..9, and index 0 gives 0..1.
            val next = if (chapterIndex >= chapters.size) chapterIndex else {
                val end = chapterIndex + 1
                if (end >= chapters.size) chapters.size - 1 else end
            }
            preloadRange(if (chapterIndex == 0) 0 else max(chapterIndex - 1, 0), next)
        }
    }

    fun preloadRange(start: Int, end: Int) {
        var start = start
        var end = end
        // Clamping lets callers pass out-of-range bounds; with no chapters, end becomes -1, the
        // loop never runs and no request is sent.
        if (start < 0) start = 0
        if (end >= chapters.size) end = chapters.size - 1
        val pending = ArrayList<BookChapter>()
        for (i in start..end) {
            val chapter = chapters[i]
            // Only chapters whose content is still empty are collected, and they are sent in a
            // single callback.
            if (!hasContent(chapter)) {
                pending.add(chapter)
            }
        }
        if (pending.isNotEmpty()) {
            listener?.onPreloadRequired(pending)
        }
    }
}
