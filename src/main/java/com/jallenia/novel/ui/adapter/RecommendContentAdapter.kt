/*
 * Feeds a RecyclerView a fixed six rows. Each row is inflated from item_recommend_content through
 * data binding and is not attached to the parent, because RecyclerView attaches rows itself. The
 * holder does not keep the binding, only its root view.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemRecommendContentBinding

class RecommendContentAdapter : RecyclerView.Adapter<RecommendContentAdapter.RecommendContentHolder>(){

    inner class RecommendContentHolder(binding : ItemRecommendContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendContentHolder {
        val inflate = DataBindingUtil.inflate<ItemRecommendContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_recommend_content,
            parent, false
        )
        return RecommendContentHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecommendContentHolder, position: Int) {

    }
}
