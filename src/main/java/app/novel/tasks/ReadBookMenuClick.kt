/*
 * Sets showAddShelf before the login check and sync run, so that call sees the flag already set.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.ui.activity.ReadBookActivity

/** 菜单栏添加书籍到书架点击回调 */
class ReadBookMenuClick(private val activity: ReadBookActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        with(activity) {
            showAddShelf = true
            ReadBookActivity.checkLoginAndSync(this)
        }
    }
}
