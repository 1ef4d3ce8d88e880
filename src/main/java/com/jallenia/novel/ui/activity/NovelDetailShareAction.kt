package com.jallenia.novel.ui.activity

import app.dialog.PrivacyDialog

class NovelDetailShareAction(private val activity: NovelDetailActivity) : () -> Unit {

    /**
     * Passes name, image, pendingText, author and brief to showBook in that order.
     */
    override fun invoke() {
        activity.apply {
            (downloadDialog.value as PrivacyDialog).showBook(
                tepData.book.book_name,
                tepData.book.image,
                pendingText,
                tepData.book.author,
                tepData.book.brief
            )
        }
    }
}
