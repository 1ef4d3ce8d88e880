/*
 * Lists chapters as an index label plus the chapter name.
 */
package com.jallenia.novel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.Chapter

class TableOfContentsAdapter(mutableList: ArrayList<Chapter>) : BaseQuickAdapter<Chapter, BaseViewHolder>(R.layout.item_chapter_list, mutableList){
    override fun convert(holder: BaseViewHolder, item: Chapter) {
        // For example, chapter 12 shows "第12章".
        holder.setText(R.id.tv_index,"第${item.chapter}章")
        holder.setText(R.id.tv_content,item.chapter_name)
    }
}
