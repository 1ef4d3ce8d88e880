/*
 * Fills a list with 20 rows inflated from item_hisitory_manage. The count is fixed and
 * onBindViewHolder sets nothing, so every row shows the layout exactly as inflated.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemHisitoryManageBinding

// 历史记录管理适配器
class HistoryManageAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 20

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemHisitoryManageBinding>(
                inflater,
                R.layout.item_hisitory_manage,
                parent,
                false
            )
        return HistoryManageHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * The binding is used only to supply the root view and is not stored, so binding code cannot
     * reach its child views through the holder.
     */
    inner class HistoryManageHolder(binding: ItemHisitoryManageBinding) : RecyclerView.ViewHolder(binding.root)
}
