/*
 * Downloads chapter bodies one after another on the IO dispatcher, saves each through the book
 * view model and emits its index, while the main-thread collector shows progress and sets the
 * finished state on the activity's binding. Collection is tied to the activity's lifecycle scope,
 * so leaving the screen cancels it.
 */
package app.novel.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.NovelDetailActivity
import com.ralteto.booklib.db.BookChapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 批量下载章节正文：
 * - 串行抓取+入库，每完成一章 emit 一次进度
 * - 下载出错时提示中断；`onCompletion` 隐藏进度，`catch` 提示中断
 */
class DownChapterContentJob(
    private val activity: NovelDetailActivity,
    private val chapters: List<BookChapter>
) {
    fun run() {
        flow<Int> {
            try {
                var i = 0
                while (i < chapters.size) {
                    val bookChapter = chapters[i]
                    // Chapters that already hold content are not fetched again but still emit, so
                    // progress counts every chapter.
                    if (bookChapter.content.isNullOrEmpty()) {
                        bookChapter.content =
                            getApi().getChapterTxt(bookChapter.chapterUrl ?: "")
                        activity.bookViewModel.updateContent(bookChapter)
                    }
                    emit(i)
                    i++
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so lifecycle cancellation still stops the flow; any
                // other error ends the loop with a toast, and the flow then completes normally.
                if (e is CancellationException) throw e
                activity.showToast("下载中断了")
            }
        }.flowOn(Dispatchers.IO)
            .onEach {
                // Example: with 5 chapters, index 0 shows 1/5, and index 4 shows 5/5 and triggers
                // the finished state.
                activity.getBinding().o.text = "${it + 1}/${chapters.size}"
                if (it == chapters.size - 1) {
                    activity.showToast("下载完成")
                    with(activity.getBinding()) {
                        e.alpha = 0.3f
                        p.text = "下载完成"
                        e.isClickable = false
                    }
                }
            }
            .onCompletion {
                // Runs on a normal end, an error or a cancellation, hiding c and clearing the
                // counter text.
                activity.getBinding().c.visibility = View.GONE
                activity.getBinding().o.text = ""
            }
            .catch {
                activity.showToast("下载中断了")
            }
            .launchIn(activity.lifecycleScope)
    }
}
