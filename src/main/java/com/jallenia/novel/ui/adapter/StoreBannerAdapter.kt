/*
 * Feeds banner pages to the bannerview library. Every page uses item_store_banner, and each page's
 * imgUrl is loaded into its imgIV image view.
 */
package com.jallenia.novel.ui.adapter

import android.widget.ImageView
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookStoreBannerData
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.image.loadImagePlaceholder

class StoreBannerAdapter : BaseBannerAdapter<BookStoreBannerData>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_store_banner
    }

    override fun bindData(
        holder: BaseViewHolder<BookStoreBannerData>,
        data: BookStoreBannerData,
        position: Int,
        pageSize: Int
    ) {
        // If the layout has no imgIV, the safe call below skips loading the image.
        val imgIV = holder.findViewById<ImageView>(R.id.imgIV) as ImageView?

        imgIV?.loadImagePlaceholder(data.imgUrl)
    }

}
