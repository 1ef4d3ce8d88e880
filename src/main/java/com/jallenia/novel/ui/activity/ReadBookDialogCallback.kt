/*
 * Handles the reader's confirm dialog: confirming clears showAddShelf before checkLoginAndSync
 * runs, and cancelling finishes ReadBookActivity.
 */
package com.jallenia.novel.ui.activity

import app.dialog.ConfirmDialog

class ReadBookDialogCallback(private val activity: ReadBookActivity) : ConfirmDialog.ConfirmDialogListener {

    override fun onConfirm() {
        activity.showAddShelf = false
        ReadBookActivity.checkLoginAndSync(activity)
    }

    override fun onCancel() {
        activity.finish()
    }
}
