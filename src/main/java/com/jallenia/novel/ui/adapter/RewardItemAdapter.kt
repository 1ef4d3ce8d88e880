/*
 * Renders one page of reward gifts. Each cell shows an icon, a name and a price in coins or yuan,
 * and the cell at selectedPosition is drawn in its selected state. selectedPosition, quantity and
 * pageIndex are public state that the page adapter resets and that the click handlers reach
 * through the adapter reference. Each cell wires a confirm click on the whole cell, plus decrease
 * and increase clicks.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.bean.GiftItem
import com.jallenia.novel.databinding.ItemRewardGoodsBinding
import app.image.ImageUtils

class RewardItemAdapter : RecyclerView.Adapter<RewardItemAdapter.RewardItemHolder>() {
    /**
     * Set by the page adapter on every bind to the index of the page this adapter is showing.
     */
    var pageIndex = -1
    val gifts = arrayListOf<GiftItem>()
    /**
     * A value of -1 means no cell is selected.
     */
    var selectedPosition = -1
    var quantity = 1

    inner class RewardItemHolder(val binding: ItemRewardGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemHolder {
        val inflate = DataBindingUtil.inflate<ItemRewardGoodsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_reward_goods,
            parent,
            false
        )
        return RewardItemHolder(inflate)
    }

    override fun onBindViewHolder(holder: RewardItemHolder, position: Int) {
        val giftItem = gifts[position]
        holder.binding.apply {
            val image = giftItem.icon
            ImageUtils.loadImagePlaceholder(ivGoods, image, 0, 14)
            val giftTitle = giftItem.name
            nameText.text = giftTitle
            val isPoint = giftItem.is_point
            // An is_point of 1 prices the gift in points with the coin suffix; any other value
            // shows the yuan sign and the price. Both price texts are filled here, so the selected
            // state needs only a visibility swap.
            if (isPoint == 1) {
                priceText.text = "${giftItem.points}金币"
                selectedPriceText.text = "${giftItem.points}金币"
            } else {
                priceText.text = "￥${giftItem.price}"
                selectedPriceText.text = "￥${giftItem.price}"
            }
            if (selectedPosition == position) {
                selectedMask.visibility = View.VISIBLE
                nameText.visibility = View.INVISIBLE
                selectedPriceText.visibility = View.VISIBLE
            } else {
                selectedMask.visibility = View.INVISIBLE
                nameText.visibility = View.VISIBLE
                selectedPriceText.visibility = View.INVISIBLE
            }
            ClickHelper.debounceClick(2000L, root, RewardConfirmClick(this@RewardItemAdapter, position, giftItem))
            ClickHelper.debounceClick(500L, ivDecrease, RewardDecrementClick(this@RewardItemAdapter, holder, giftItem))
            ClickHelper.debounceClick(500L, ivIncrease, RewardIncrementClick(this@RewardItemAdapter, holder, giftItem))
        }
    }
}
