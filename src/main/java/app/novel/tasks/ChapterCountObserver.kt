package app.novel.tasks

import com.jallenia.novel.ui.activity.ReadBookActivity

/**
 * Sets the chapter bar's maximum to the last chapter's position and shows the completed or
 * ongoing chapter-count caption.
 */
class ChapterCountObserver(
    private val activity: ReadBookActivity
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        // The chapter bar runs over the chapters' zero-based positions, up to the last one.
        activity.dataBinding.sbChapterProgress.max = integer - 1
        // Only a value of exactly 1 selects the completed caption. Any other value, including
        // null, shows the ongoing one.
        if (activity.intent.getIntExtra("is_end", -1) == 1) {
            activity.dataBinding.tvTableTab.text = "已完结  共" + integer + "章"
        } else {
            activity.dataBinding.tvTableTab.text = "连载至第" + integer + "章"
        }
    }
}
