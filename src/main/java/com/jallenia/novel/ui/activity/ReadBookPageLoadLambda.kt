package com.jallenia.novel.ui.activity

/**
 * Reapplies the immersion bar, then opens the buy dialog with this book's name, cover, tags and
 * author.
 */
class ReadBookPageLoadLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.initImmersionBar()
        activity.buyBookDialog.show(
            activity.bookName,
            activity.bookCover,
            activity.bookTypeTag,
            activity.author,
            activity.bookSourceTag
        )
    }
}
