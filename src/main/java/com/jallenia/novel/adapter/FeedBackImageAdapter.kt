/*
 * Shows the images picked for a feedback form, where an item whose image is "default" acts as the
 * upload slot.
 */
package com.jallenia.novel.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.FeedBackImageBean

class FeedBackImageAdapter(mutableList: MutableList<FeedBackImageBean>)
    : BaseQuickAdapter<FeedBackImageBean, BaseViewHolder>(R.layout.item_feed_back_image, mutableList) {
    override fun convert(holder: BaseViewHolder, item: FeedBackImageBean) {
        // The "default" item loads the bundled upload icon and hides its remove button. Every
        // other item loads its image and keeps remove visible.
        Glide.with(holder.itemView).load(if(item.image == "default") R.mipmap.la_upload_icon else item.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_image))
        holder.setGone(R.id.iv_remove,item.image == "default")
    }
}
