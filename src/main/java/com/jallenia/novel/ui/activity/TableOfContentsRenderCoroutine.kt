/*
 * Builds the chapter adapter over the activity's chapters and shows a chapter count taken from the
 * response total.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.adapter.TableOfContentsAdapter
import com.jallenia.novel.bean.ChapterBean
import com.jallenia.novel.net.BaseResponse
import app.novel.tasks.CompositeListener

fun TableOfContentsActivity.renderChapters(response: BaseResponse<ChapterBean>) {
    chapterAdapter = TableOfContentsAdapter(chapters)
    chapterAdapter.setOnItemClickListener(CompositeListener(this, 1))
    binding.contentsRecycler.adapter = chapterAdapter

    binding.chapterCount.text = buildString {
        // With a total of 120, an ongoing (连载) book shows "连载至 第120章 " and any other status shows
        // "共120章 ", both ending in a space.
        if (endStatus == "连载") {
            append("连载至 第${response.data.total}章")
        } else {
            append("共${response.data.total}章")
        }
        append(" ")
    }
}
