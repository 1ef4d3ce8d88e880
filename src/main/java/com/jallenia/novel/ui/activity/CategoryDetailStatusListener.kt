/*
 * Maps a serial-status tag to its filter code, restarts paging at page 1, and reloads filtered
 * books with the current categories and word-count filter.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.CategoryTagAdapter

class CategoryDetailStatusListener(private val activity: CategoryDetailActivity) : CategoryTagAdapter.OnTagClickListener {
    override fun onTagClick(content: String) {
        // 连载 gives 0 and 完结 gives 1; any other tag clears the status filter with an empty code.
        val resolved = when (content) {
            "连载" -> "0"
            "完结" -> "1"
            else -> ""
        }
        activity.isEnd = resolved
        activity.page = 1
        val categoryIdsString = activity.categoryIdsBuffer.toString()
        activity.loadFilterBook(
            categoryIds = categoryIdsString,
            isEnd = activity.isEnd,
            wordCount = activity.wordCount
        )
    }
}
