package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.GroupManageAdapter

class GroupManagerSelectionListener(
    private val activity: GroupManagerActivity
) : GroupManageAdapter.OnSelectionListener {
    override fun onSelectionChanged() {
        val a = activity
        val selectedCount = a.adapter.selectedBooks.size
        // The count shows only when at least one item is checked, for example "删除(3)".
        if (selectedCount == 0) {
            a.dataBinding.tvDelete.text = "删除"
        } else {
            val binding = a.dataBinding
            binding.tvDelete.text = "删除($selectedCount)"
        }
        // Select-all is marked when the checked count equals the size of selectedIds.
        val isChecked = a.adapter.books.size == a.adapter.selectedBooks.size
        a.dataBinding.tvSelectAll.isSelected = isChecked
    }
}
