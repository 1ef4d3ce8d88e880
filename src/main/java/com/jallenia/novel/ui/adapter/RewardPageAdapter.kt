/*
 * Lays out reward gifts as pages, one row per entry in pages. Each row holds its own nested
 * RecyclerView driven by a private RewardItemAdapter. Binding a page copies that page's gifts into
 * the row's item adapter and records the page index there. selectedPage names a page whose
 * selection and quantity are reset the next time it binds.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.bean.GiftItem
import com.jallenia.novel.databinding.ItemRewardPageBinding

class RewardPageAdapter(context: Context) : RecyclerView.Adapter<RewardPageAdapter.RewardPageHolder>() {
    val pages = arrayListOf<List<GiftItem>>()
    var selectedPage = -1

    inner class RewardPageHolder(val binding: ItemRewardPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemAdapter = RewardItemAdapter()
        init {
            // The layout manager comes from RewardPageLayoutManager, given this holder, and is
            // built once when it is assigned below.
            val layoutManagerLazy by lazy(RewardPageLayoutManager(this))
            binding.recyclerView.apply {
                layoutManager = layoutManagerLazy
                adapter = itemAdapter
            }
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardPageHolder {
        val inflate = DataBindingUtil.inflate<ItemRewardPageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_reward_page,
            parent,
            false
        )
        return RewardPageHolder(inflate)
    }

    override fun onBindViewHolder(holder: RewardPageHolder, position: Int) {
        val giftItems = pages[position]
        holder.itemAdapter.apply {
            pageIndex = position
            // The list is cleared and refilled in place because gifts is a read-only reference to
            // the item adapter's own list.
            val mutableDatas = gifts
            mutableDatas.clear()
            mutableDatas.addAll(giftItems)
            notifyDataSetChanged()
            // Reset the selection on the page that was marked for reset
            if (selectedPage == position) {
                selectedPosition = -1
                quantity = 1
                notifyDataSetChanged()
            }
        }
    }

}
