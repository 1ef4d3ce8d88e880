/*
 * Handles clicks in the group picker dialog. Picking a group moves the selected books into it:
 * through addToNetGroup with their ids and newest creation time when a token exists, or through
 * addToGroup by name otherwise. The ungrouped entry opens the name input dialog, and the all entry
 * does nothing.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.DialogGroupAdapter
import com.ralteto.booklib.bean.LocalShelfBook

class BookManageGroupDialogListener(private val activity: BookManageActivity) : DialogGroupAdapter.OnGroupClickListener {
    override fun onAllClick() {
    }

    override fun onGroupClick(groupId: Int, gName: String) {
        val token = activity.userBean.token
        if (!token.isNullOrEmpty()) {
            // Collect the selected book ids and the latest creation time among them
            var latestCreateTime = 0L
            val selectedIds = ArrayList<Int>()
            activity.adapter.selectedShelves.forEach { item ->
                if (item is LocalShelfBook) {
                    selectedIds.add(item.bookID)
                    val createTime = item.createTime
                    // Keeps the maximum seen. For example, times 100, 300 and 200 leave 300. With
                    // no LocalShelfBook selected, the value stays 0 and the id list is empty.
                    if (latestCreateTime < createTime) {
                        latestCreateTime = createTime
                    }
                }
            }
            activity.groupDialog.dismiss()
            activity.addToNetGroup(groupId, selectedIds, latestCreateTime, gName)
        } else {
            activity.addToGroup(gName)
        }
    }

    override fun onUngroupedClick() {
        activity.inputDialog.mDialog.show()
    }
}
