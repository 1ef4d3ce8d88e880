/*
 * Binds "guess you like" book cards: a Glide cover with a default image for both loading and
 * failure, the book name, and a throttled click handler.
 */
package com.jallenia.novel.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.GuessLike

import app.ui2.ClickHelper
import app.ui.lists.GuessLikeClickHandler

class GuessLikeAdapter(mlist: MutableList<GuessLike>?): BaseQuickAdapter<GuessLike, BaseViewHolder>(R.layout.item_guess_like_book,mlist) {


    override fun convert(holder: BaseViewHolder, item: GuessLike) {
        // 加载图片
        Glide.with(holder.itemView)
            .load(item.image)
            .placeholder(R.mipmap.default_img)
            .error(R.mipmap.default_img)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_book_cover))
        holder.setText(R.id.tv_book_name,item.book_name)
        // Set again on each bind, passing 2000 and a handler built from this adapter and the item
        // bound at that moment.
        ClickHelper.throttleClick(2000,holder.itemView, GuessLikeClickHandler(this, item))
    }
}
