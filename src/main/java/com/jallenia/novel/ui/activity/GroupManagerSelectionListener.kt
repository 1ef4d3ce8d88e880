/*
 * Keeps GroupManagerActivity's delete label and select-all toggle in step with the adapter's
 * selection whenever the selection changes.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.GroupManageAdapter

class GroupManagerSelectionListener(
    private val activity: GroupManagerActivity
) : GroupManageAdapter.OnSelectionListener {
    override fun onSelectionChanged() {
        val selectedCount = activity.adapter.selectedBooks.size
        if (selectedCount == 0) {
            activity.dataBinding.tvDelete.text = "删除"
        } else {
            val binding = activity.dataBinding
            // For example, three selected books give "删除(3)", while none gives the bare label.
            binding.tvDelete.text = "删除($selectedCount)"
        }
        // Select-all is lit only when the counts match, so an empty list with nothing selected
        // also lights it.
        val isChecked = activity.adapter.books.size == activity.adapter.selectedBooks.size
        activity.dataBinding.tvSelectAll.isSelected = isChecked
    }
}
