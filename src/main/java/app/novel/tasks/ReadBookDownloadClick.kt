/*
 * VIP users, or those whose purchaseState is 1, start a chapter download for bookIdValue; everyone
 * else sees the purchase dialog.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.ui.activity.ReadBookActivity
import user.UserSession

/** 阅读书籍下载时点击回调 */
class ReadBookDownloadClick(private val activity: ReadBookActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        with(activity) {
            if (UserSession.isVip(this) || purchaseState == 1) {
                bookViewModel.getDownLoadChapter(bookIdValue)
            } else {
                buyBookDialog.mDialog.show()
            }
        }
    }
}
