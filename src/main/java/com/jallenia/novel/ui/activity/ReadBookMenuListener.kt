/*
 * Answers ReadMenuDialog's callbacks for ReadBookActivity. Most callbacks open another activity or
 * dialog. The edit callback needs a logged-in session and otherwise toasts and sends the user to
 * login. The share callback builds a bookmark for the current chapter and page, unless one with
 * the same book, chapter and page already exists in the bookmark adapter, and hands it to the view
 * model.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import com.ralteto.booklib.db.BookMark
import app.dialog.ReadMenuDialog
import app.flip.TextSizeHelper
import user.UserSession
import toast.ToastUtils2
import java.util.regex.Pattern

class ReadBookMenuListener(
    private val activity: ReadBookActivity
) : ReadMenuDialog.ReadMenuListener {
    override fun onEditBook() {
        if (UserSession.isLoggedIn(activity)) {
            activity.rewardDialog.mDialog.show()
        } else {
            ToastUtils2.showToast("请先登录")
            ChooseLoginMethodActivity.start(activity)
        }
    }

    override fun onOpenSettings() {
        NovelDetailActivity.start(activity, activity.bookIdValue.toString(), true)
    }

    override fun onOpenChapters() {
        activity.startActivity(Intent(activity, ReportActivity::class.java))
    }

    override fun onOpenBrightness() {
        activity.buyBookDialog.show(
            activity.getBookName(),
            activity.getBookCover(),
            activity.bookTypeTag,
            activity.author,
            activity.bookSourceTag
        )
    }

    override fun onMenuDismiss() {
        // Reapplies the activity's immersion bar setup once the menu has closed.
        activity.initImmersionBar()
    }

    override fun onOpenFont() {
        activity.startActivity(
            Intent(
                activity,
                com.jallenia.novel.ui.activity.BuyVipActivity::class.java
            )
        )
    }


    override fun onOpenShare() {
        // Without a page loader, both chapter index and page position fall back to 0.
        val index = activity.pageLoader?.currentChapterIndex ?: 0
        var pos = activity.pageLoader?.currentPage?.position ?: 0
        // 检查是否存在
        val isAdd = activity.bookMarkAdapter.groups.any { group ->
            group.children.any { mark ->
                (mark.bookId == activity.bookIdValue) && (mark.chapterPos == index) && (mark.chapterPage == pos)
            }
        }
        // Duplicates are searched across every group's children and must match on all three keys.
        if (isAdd) {
            ToastUtils2.showToast("书签已存在")
        } else {
            val mark = BookMark()
            mark.bookId = activity.bookIdValue
            mark.chapterPos = index
            // A missing loader, chapter list or chapter name yields an empty name.
            mark.chapterName =
                activity.pageLoader?.chapters?.get(activity.pageLoader?.currentChapterIndex ?: 0)?.chapterName
                    ?: ""
            mark.chapterPage = pos
            // Strips tabs, line breaks and all whitespace from the page's first line, so "  第一章
            // 开始" is stored as "第一章开始".
            val p = Pattern.compile("\t|\r|\n|\\s*")
            mark.markContent =
                p.matcher(activity.pageLoader?.currentPage?.lines?.get(0) ?: "").replaceAll("")
            mark.markTime = System.currentTimeMillis()
            mark.textSize = TextSizeHelper.TextSizeAccessor.getInstance().readTextSize
            activity.bookViewModel.addBookMark(mark)
            ToastUtils2.showToast("书签添加成功")
        }
    }
}
