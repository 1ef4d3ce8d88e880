/*
 * Forwards a Boolean to the activity's chapter loader. True and false pass through unchanged, and
 * null throws at !!.
 */
package app.novel.tasks

import com.jallenia.novel.ui.activity.ReadBookActivity

class ReadBookFlagHandler(
    private val activity: ReadBookActivity,
) : Function1<Boolean?, Unit> {
    override fun invoke(flag: Boolean?) {
        if (flag!!) {
            activity.loadChapters(true)
        } else {
            activity.loadChapters(flag)
        }
    }
}
