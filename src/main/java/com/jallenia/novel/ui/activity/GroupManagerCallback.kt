package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.DialogGroupAdapter
import app.novel.tasks.moveToNetShelfCoroutine
import app.dialog.InputDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupManagerCallback(private val activity: GroupManagerActivity) : DialogGroupAdapter.OnGroupActionListener {

    /**
     * With a null or empty token the books are moved locally instead of over the network.
     */
    override fun onMoveToShelf() {
        val token = activity.userInfo.token
        if (!token.isNullOrEmpty()) {
            // Book ids go out as one comma-separated string, e.g. 3 and 7 become "3,7"; an empty
            // selection gives "".
            val ids = activity.adapter.selectedBooks().map { it.bookId }.joinToString(",")
            activity.launch(Dispatchers.IO) {
                moveToNetShelfCoroutine(activity, ids)
            }
        } else {
            GroupManagerActivity.moveBooksToShelf(activity)
        }
    }

    override fun onAddGroup() {
        (activity.sortDialog.value as InputDialogHelper).mDialog.show()
    }

    override fun onMoveToGroup(index: Int, gName: String) {
        val token = activity.userInfo.token
        if (!token.isNullOrEmpty()) {
            val bookIds = ArrayList<Int>()
            // latest create time among the selected books, never below 0
            var createTime = 0L
            for (shelf in activity.adapter.selectedBooks()) {
                bookIds.add(shelf.bookId)
                val time = shelf.createTime
                if (createTime < time) {
                    createTime = time
                }
            }
            // The dialog closes before the task starts; the tokenless branch does not dismiss it
            // here.
            activity.moveDialog.dismiss()
            GroupManagerActivity.launchMoveTask(activity, index, bookIds, createTime, gName)
        } else {
            GroupManagerActivity.addBooksToGroup(activity, gName)
        }
    }
}
