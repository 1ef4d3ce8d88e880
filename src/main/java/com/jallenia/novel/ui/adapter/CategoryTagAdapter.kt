/*
 * Binds a list of tag strings to clickable text rows and marks a row selected when its tag appears
 * in selectedTags. Selection is recomputed from that list on every bind. Each tap is throttled to
 * 500 ms and goes to a CategoryTagClick built with the row's position, this adapter and the tag.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.lazy.AllFilterListProvider
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemCategoryTagBinding
import com.jallenia.novel.ui.activity.CategoryDetailActivity

// 标签数据适配器
class CategoryTagAdapter(context: CategoryDetailActivity, val tags: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnTagClickListener {
        fun onTagClick(tag: String)
    }

    /**
     * Created on first access by AllFilterListProvider. Rows compare their tag against it by
     * equality, so if tags holds the same string twice, both rows share one selection state.
     */
    val selectedTags: ArrayList<String> by lazy(AllFilterListProvider)

    var listener: OnTagClickListener? = null

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemCategoryTagBinding>(inflater, R.layout.item_category_tag, parent, false)
        return CategoryTagHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CategoryTagHolder) {
            val binding = holder.binding
            val tag = tags[position]
            binding.tagText.text = tag


            val isSelected = selectedTags.contains(tag)
            binding.tagText.isSelected = isSelected
            // Registered again on every bind, so a recycled view's click carries its current
            // position and tag rather than the ones it was first bound with.
            ClickHelper.setThrottledClick(500L, holder.binding.tagText, CategoryTagClick(position, this, tag))
        }
    }

    inner class CategoryTagHolder(val binding: ItemCategoryTagBinding) : RecyclerView.ViewHolder(binding.root)
}
