/*
 * Refreshes the immersion bar, then shows the buy-book dialog filled with the current book's name,
 * cover, type tag, author and source tag.
 */
package com.jallenia.novel.ui.activity

class ReadBookPageLoadLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.initImmersionBar()
        activity.buyBookDialog.show(
            activity.getBookName(),
            activity.getBookCover(),
            activity.bookTypeTag,
            activity.author,
            activity.bookSourceTag
        )
    }
}
