/*
 * Lists payment methods with name and icon, and mirrors each item's status onto the indicator's
 * selected state.
 */
package com.jallenia.novel.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.PayWayBean

class PayWayAdapter(list: ArrayList<PayWayBean>?)
    : BaseQuickAdapter<PayWayBean, BaseViewHolder>(R.layout.item_pay_way, list) {
    override fun convert(holder: BaseViewHolder, item: PayWayBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.setImageResource(R.id.iv_pay_icon,item.icon)
        // Set on every bind, true or false, so a recycled row never keeps an old selection.
        holder.itemView.findViewById<View>(R.id.iv_selected).isSelected = item.status
    }
}
