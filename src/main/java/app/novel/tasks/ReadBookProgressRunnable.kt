/*
 * Refreshes the reader's drawer list, then sets the chapter seek bar to the given progress; -1
 * means the page loader's current page index, or 0 without a loader.
 */
package app.novel.tasks

import com.jallenia.novel.ui.activity.ReadBookActivity

class ReadBookProgressRunnable(
    private val activity: ReadBookActivity,
    private val progress: Int,
) : Runnable {
    override fun run() {
        activity.drawerAdapter.notifyDataSetChanged()
        activity.dataBinding.sbChapterProgress.progress = when (progress) {
            -1 -> activity.pageLoader?.pageIndex ?: 0
            else -> progress
        }
    }
}
