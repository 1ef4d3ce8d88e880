/*
 * Shows VIP plan choices with a recommend tag, a selected marker and selection state on the card
 * and its texts. selectItem keeps at most one row selected and rebinds the list.
 */
package com.jallenia.novel.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.VipComboBean

class VipComboAdapter(list: ArrayList<VipComboBean>?) : BaseQuickAdapter<VipComboBean, BaseViewHolder>(R.layout.item_vip_combo_selector, list){
    override fun convert(holder: BaseViewHolder, item: VipComboBean) {
        // tv_tag shows only when is_recommend is 1; iv_tag shows only when the item is selected.
        holder.setGone(R.id.tv_tag,item.is_recommend != 1)
        holder.setGone(R.id.iv_tag,!item.isSelect)
        holder.setText(R.id.tv_yearly,item.title)
        holder.setText(R.id.tv_combo_price,item.price)
        holder.setText(R.id.tv_original_price,item.desc)
        // Only the plan titled "包月" gets its desc struck through.
        if (item.title == "包月") {
            holder.itemView.findViewById<TextView>(R.id.tv_original_price).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.itemView.findViewById<View>(R.id.cl_content).isSelected = item.isSelect
        holder.itemView.findViewById<View>(R.id.tv_combo_price).isSelected = item.isSelect
        holder.itemView.findViewById<View>(R.id.tv_y).isSelected = item.isSelect
        holder.itemView.findViewById<View>(R.id.tv_original_price).isSelected = item.isSelect
    }
    /**
     * Sets isSelect true only for the element at position and false for the rest. For example,
     * position 1 of three gives false, true, false, and a position outside the list clears all.
     * notifyDataSetChanged then rebinds every row so the markers refresh.
     */
    fun selectItem(position: Int) {
        data.forEach {
            it.isSelect = data.indexOf(it) == position
        }
        notifyDataSetChanged()
    }
}
