/*
 * Maps a word-count tag to its filter code, restarts paging at page 1, and reloads filtered books
 * with the current category ids and status filter.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.CategoryTagAdapter

class CategoryDetailFilterListener(private val activity: CategoryDetailActivity) : CategoryTagAdapter.OnTagClickListener {
    override fun onTagClick(content: String) {
        // Any unrecognised label maps to an empty code. For example, 100-300万字 gives 3.
        val resolved = when (content) {
            "50万字以下" -> "1"
            "50-100万字" -> "2"
            "300万字以上" -> "4"
            "100-300万字" -> "3"
            else -> ""
        }
        activity.wordCount = resolved
        activity.page = 1
        val categoryIdsString = activity.categoryIdsBuffer.toString()
        activity.loadFilterBook(
            categoryIds = categoryIdsString,
            isEnd = activity.isEnd,
            wordCount = activity.wordCount
        )
    }
}
