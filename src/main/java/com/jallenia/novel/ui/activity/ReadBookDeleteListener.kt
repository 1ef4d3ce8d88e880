/*
 * On confirmation, removes the current book through the view model and then finishes
 * ReadBookActivity.
 */
package com.jallenia.novel.ui.activity

import app.dialog.TipsDialogHolder

class ReadBookDeleteListener(
    private val activity: ReadBookActivity
) : TipsDialogHolder.OnConfirmListener {
    override fun onConfirm() {
        activity.bookViewModel.removeBook(activity.bookIdValue)
        activity.finish()
    }
}
