/*
 * A no-argument action that passes the current book's name, cover image, author and brief, along
 * with pendingText, to downloadDialog.showBook.
 */
package com.jallenia.novel.ui.activity

class NovelDetailShareAction(private val activity: NovelDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.apply {
            downloadDialog.showBook(
                tepData.book.book_name,
                tepData.book.image,
                pendingText,
                tepData.book.author,
                tepData.book.brief
            )
        }
    }
}
