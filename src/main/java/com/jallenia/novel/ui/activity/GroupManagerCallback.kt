/*
 * Handles the group picker's three choices for the books selected in GroupManagerActivity.
 * All-books and named-group choices check the stored user token: with one, the selection goes to
 * moveToNetShelf or launchMoveTask, and without one, the activity's local moveBooksToShelf or
 * addBooksToGroup runs. The ungrouped choice ignores the token and only opens the sort dialog.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.DialogGroupAdapter
import app.novel.tasks.moveToNetShelf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupManagerCallback(private val activity: GroupManagerActivity) : DialogGroupAdapter.OnGroupClickListener {

    override fun onAllClick() {
        val token = activity.userInfo.token
        if (!token.isNullOrEmpty()) {
            // For example, selected books with ids 3, 7 and 12 give "3,7,12", and an empty
            // selection gives an empty string.
            val ids = activity.adapter.selectedBooks.map { it.bookId }.joinToString(",")
            activity.launch(Dispatchers.IO) {
                moveToNetShelf(activity, ids)
            }
        } else {
            activity.moveBooksToShelf()
        }
    }

    override fun onUngroupedClick() {
        activity.sortDialog.mDialog.show()
    }

    override fun onGroupClick(index: Int, gName: String) {
        val token = activity.userInfo.token
        if (!token.isNullOrEmpty()) {
            val bookIds = ArrayList<Int>()
            // latest create time among the selected books, never below 0
            var createTime = 0L
            for (shelf in activity.adapter.selectedBooks) {
                bookIds.add(shelf.bookId)
                val time = shelf.createTime
                if (createTime < time) {
                    createTime = time
                }
            }
            activity.moveDialog.dismiss()
            activity.launchMoveTask(index, bookIds, createTime, gName)
        } else {
            activity.addBooksToGroup(gName)
        }
    }
}
