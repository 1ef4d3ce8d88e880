/*
 * Binds the VIP packages that can be bought with coins: title with "会员" appended, description,
 * coin cost, and a struck-through original price.
 */
package com.jallenia.novel.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.VipComboBean

class ExchangeVipAdapter(mutableList: MutableList<VipComboBean>)
    : BaseQuickAdapter<VipComboBean, BaseViewHolder>(R.layout.item_exchange_vip, mutableList) {
    override fun convert(holder: BaseViewHolder, item: VipComboBean) {
        holder.setText(R.id.tv_temp_title,item.title+"会员")
        holder.setText(R.id.tv_desc,item.desc)
        holder.setText(R.id.tv_amount,"${item.exchange_points}金币")
        holder.setText(R.id.tv_price,"原价：￥"+item.fake_price)
        // OR-ing the flag keeps the paint's other flags, and repeating it on a recycled row leaves
        // the result unchanged.
        holder.itemView.findViewById<TextView>(R.id.tv_price).paint.apply {
            flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
