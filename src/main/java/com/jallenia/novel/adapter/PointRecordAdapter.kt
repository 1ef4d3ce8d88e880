/*
 * Shows coin history rows: time, remark, and a signed, colored coin amount.
 */
package com.jallenia.novel.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.PointRecordBean

class PointRecordAdapter(mutableList: MutableList<PointRecordBean>)
    : BaseQuickAdapter<PointRecordBean, BaseViewHolder>(R.layout.item_point_record, mutableList) {
    override fun convert(holder: BaseViewHolder, item: PointRecordBean) {
        // create_time goes into tv_original_price, as the id stands.
        holder.setText(R.id.tv_original_price,item.create_time)
        holder.setText(R.id.tv_content,item.remark)
        val tvPoint = holder.itemView.findViewById<TextView>(R.id.tv_point)
        // Only positive amounts get a "+" and the first color; zero and negatives take the other
        // branch. For example, 50 shows "+50金币", -20 shows "-20金币" and 0 shows "0金币".
        if (item.point > 0) {
            tvPoint.setTextColor(Color.parseColor("#ff28c445"))
            tvPoint.text = "+${item.point}金币"
        } else {
            tvPoint.setTextColor(Color.parseColor("#FF0000"))
            tvPoint.text = "${item.point}金币"
        }
    }
}
