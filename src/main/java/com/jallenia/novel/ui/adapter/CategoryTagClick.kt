/*
 * Click handler for a single-choice tag bar whose entry at position 0 acts as "all". A click that
 * changes the choice leaves exactly one tag in the adapter's shared selectedTags, redraws every
 * button and reports the chosen tag to the listener.
 */
package com.jallenia.novel.ui.adapter

import android.view.View

class CategoryTagClick(
    private val position: Int,
    private val adapter: CategoryTagAdapter,
    private val tag: String
) : Function1<View, Unit>{
    override fun invoke(view: View) {
        val selectedTags = adapter.selectedTags
        // Tapping "all" while it is already selected is ignored, with no redraw and no callback.
        if (position == 0) {
            // 点击的是"全部"按钮
            if (!selectedTags.contains(tag)) {
                selectedTags.clear()
                selectedTags.add(tag)
                // 刷新所有按钮
                adapter.notifyDataSetChanged()
                // 触发"全部"选项
                adapter.listener?.onTagClick(tag)
            }
        } else {
            // 点击的是其他按钮
            if (selectedTags.contains(tag)) {
                // 点击已选中的标签，选中"全部"并更新UI
                selectedTags.clear()
                // Tapping the selected tag again falls back to tags[0], e.g. {fantasy} becomes
                // {all}; this needs tags to be non-empty.
                selectedTags.add(adapter.tags[0])
                // 触发"全部"选项
                adapter.listener?.onTagClick(adapter.tags[0])
            } else {
                selectedTags.clear()
                selectedTags.add(tag)
                // 触发当前点击的标签选项
                adapter.listener?.onTagClick(tag)
            }
            // 刷新所有按钮
            adapter.notifyDataSetChanged()
        }
    }
}
