/*
 * Binds recommended books with cover, name, score, brief, a shelf button dimmed when the book is
 * already shelved, a meta line and the first chapter.
 */
package com.jallenia.novel.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookInfo

class RecommendTodayAdapter(mutableList: MutableList<BookInfo>)
    : BaseQuickAdapter<BookInfo, BaseViewHolder>(R.layout.item_recommend_today, mutableList) {
    override fun convert(holder: BaseViewHolder, item: BookInfo) {
        Glide.with(holder.itemView)
            .load(item.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_book_cover))
        holder.setText(R.id.tv_book_name,item.bookName)
        holder.setText(R.id.tv_rating,item.score)
        holder.setText(R.id.tv_brief,item.brief+"...>")
        // Shelved books get alpha 0.3 and "在书架"; others get full alpha and "加书架". Both are set on
        // every bind, so recycled rows reset.
        if (item.isInSelf) {
            holder.itemView.findViewById<TextView>(R.id.btn_add_shelf).alpha = 0.3f
        } else {
            holder.itemView.findViewById<TextView>(R.id.btn_add_shelf).alpha = 1f
        }
        holder.setText(R.id.btn_add_shelf,if(item.isInSelf) "在书架" else "加书架")
        // An isEnd of 1 shows "完结" and any other value shows "连载". readCount is divided by 10000
        // and shown with "万字".
        holder.setText(R.id.tv_meta,"${item.author} · ${if(item.isEnd==1) "完结" else "连载"} · ${item.readCount/10000}万字")
        holder.setText(R.id.tv_latest_chapter,item.firstChapter ?: "")
    }
}
