/*
 * Feeds a RecyclerView a fixed 20 rows. Each row is inflated from item_hot_tag_content through
 * data binding and is not attached to the parent, because RecyclerView attaches rows itself. The
 * holder keeps only the root view, so the binding object cannot be reached after the row is
 * created.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemHotTagContentBinding

class HotTagContentAdapter : RecyclerView.Adapter<HotTagContentAdapter.HotTagContentHolder>() {

    inner class HotTagContentHolder(binding: ItemHotTagContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotTagContentHolder {
        val binding = DataBindingUtil.inflate<ItemHotTagContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_hot_tag_content,
            parent,
            false
        )
        return HotTagContentHolder(binding)
    }

    override fun onBindViewHolder(holder: HotTagContentHolder, position: Int) {

    }
}
