package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.GroupManageAdapter

class GroupManagerSelectionListener(
    private val activity: GroupManagerActivity
) : GroupManageAdapter.SelectionListener {
    override fun onSelectionChanged() {
        val a = activity
        val selectedCount = a.adapter.checkedItems().size
        // The count shows only when at least one item is checked, for example "删除(3)".
        if (selectedCount == 0) {
            a.dataBinding.deleteButton.text = "删除"
        } else {
            val binding = a.dataBinding
            binding.deleteButton.text = "删除($selectedCount)"
        }
        // Select-all is marked when the checked count equals the size of selectedIds.
        val isChecked = a.adapter.selectedIds.size == a.adapter.checkedItems().size
        a.dataBinding.selectAllCheck.isSelected = isChecked
    }
}
