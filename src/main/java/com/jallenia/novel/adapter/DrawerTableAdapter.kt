/*
 * Binds chapter rows for a drawer table of contents: chapter number and name, the item's select
 * flag on both text views, and a label for downloaded chapters.
 */
package com.jallenia.novel.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.DrawerChapterBean

class DrawerTableAdapter(mutableList: MutableList<DrawerChapterBean>)
    : BaseQuickAdapter<DrawerChapterBean, BaseViewHolder>(R.layout.item_chapter_table, mutableList) {
    override fun convert(holder: BaseViewHolder, item: DrawerChapterBean) {
        // The title is "第" + chapterId + "章", three spaces, then the name. For example, chapterId
        // 3 and name "X" give "第3章   X".
        holder.setText(R.id.tv_chapter_title,"第"+item.chapterId+"章   "+item.chapterName)
        holder.itemView.findViewById<TextView>(R.id.tv_is_download).isSelected = item.select
        holder.itemView.findViewById<TextView>(R.id.tv_chapter_title).isSelected = item.select
        if (item.downloaded) {
            holder.itemView.findViewById<TextView>(R.id.tv_is_download).visibility = View.VISIBLE
            holder.setText(R.id.tv_is_download,"已下载")
        } else {
            holder.setText(R.id.tv_is_download,"")
            holder.itemView.findViewById<TextView>(R.id.tv_is_download).visibility = View.INVISIBLE
        }
    }
}
