/*
 * Supplies a fixed run of ten rows, each inflated from item_single_scroll_content with no data
 * bound into it.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemSingleScrollContentBinding

class SingleScrollContentAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count is a constant, so the list always shows ten identical rows whatever data exists
     * elsewhere.
     */
    override fun getItemCount(): Int = 10

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only asserts the holder type; nothing is written, so each row shows the layout
        // as inflated.
        holder as SingleScrollContentHolder
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SingleScrollContentHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_single_scroll_content,
                parent,
                false
            )
        )
    }

    inner class SingleScrollContentHolder(
        binding: ItemSingleScrollContentBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
