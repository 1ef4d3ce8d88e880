/*
 * Downloads a list of chapters one by one on the IO dispatcher and shows progress on the reading
 * screen. For each chapter it adds the id to the activity's chapterCache, fetches the text only
 * when content is missing, marks the chapter downloaded, stores it through the view model and then
 * emits its index. Collection runs in the activity's lifecycle scope and updates an "n/total"
 * counter. On the last index it marks matching drawer chapters as downloaded and turns the
 * download button off. Completion always hides the progress layout.
 */
package app.novel.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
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
 * 下载章节
 */
class DownloadChaptersTask(
    private val activity: ReadBookActivity,
    private val fetch: List<BookChapter>,
) {
    fun start() {
        flow {
            // runCatching wraps the whole loop, so the first failing chapter stops all the
            // chapters after it, while chapters already saved stay saved.
            runCatching {
                fetch.forEachIndexed { index, bookChapter ->
                    activity.chapterCache.let { list ->
                        list.add(bookChapter.chapterId)
                    }
                    if (bookChapter.content.isNullOrEmpty()) {
                        bookChapter.content = getApi().getChapterTxt(
                            bookChapter.chapterUrl ?: ""
                        )
                        bookChapter.downloaded = true
                        activity.bookViewModel.updateContent(bookChapter)
                    } else {
                        bookChapter.downloaded = true
                        activity.bookViewModel.updateContent(bookChapter)
                    }
                    emit(index)
                }
            }.onFailure {
                // Rethrowing cancellation lets the flow stop quietly when the lifecycle scope is
                // cancelled, instead of showing the interrupted toast.
                if (it is CancellationException) throw it
                activity.showToast("下载中断了")
            }
        }.flowOn(Dispatchers.IO)
            .onEach {
                // The index is zero-based, so with 10 chapters the first emission shows "1/10" and
                // the last shows "10/10".
                ReadBookActivity.bindingOf(activity).tvDownloadProgress.text = "${it + 1}/${fetch.size}"
                // This is reached only when every chapter succeeded, because a failure ends the
                // loop before the final index is emitted.
                if (it == fetch.size - 1) {
                    activity.showToast("下载完成")
                    activity.getBinding().llDownload.alpha = 0.3f
                    activity.getBinding().tvDownload.text = "下载完成"
                    activity.getBinding().llDownload.isClickable = false
                    // Drawer entries are matched by id against chapterCache, so only chapters
                    // whose ids are in the cache get the downloaded flag.
                    activity.drawerChapters.forEach { chapter ->
                        if (activity.chapterCache.contains(
                                chapter.chapterId
                            )
                        ) {
                            chapter.downloaded = true
                        }
                    }
                    activity.drawerAdapter.notifyDataSetChanged()
                }
            }
            .onCompletion {
                // onCompletion runs after success, failure or cancellation, so the progress layout
                // is hidden in every case.
                ReadBookActivity.bindingOf(activity).apply {
                    layoutDownloading.visibility = View.GONE
                    tvDownloadProgress.text = ""
                }
            }.catch {
                activity.showToast("下载中断了")
            }.launchIn(activity.lifecycleScope)

    }
}
