/*
 * Binds category entries to cells showing a name and a cover image. Each cell's tap goes, after a
 * 2000 ms debounce, to a CategoryContentClick built from this adapter and that entry.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.bean.SubCategories
import com.jallenia.novel.databinding.ItemCategoryBinding

class CategoryContentAdapter(
    val context: Context,
    val categories: ArrayList<SubCategories>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryContentHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_category,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // One layout serves every position, so no view type is needed and the holder cast always
        // matches.
        val category = categories[position]
        (holder as CategoryContentHolder).binding.apply {
            this.nameText.text = category.category_name
            // Unlike the book adapters, this call passes 0 where they pass a resource id, along
            // with a different final number.
            ImageUtils.loadImagePlaceholder(this.coverImage, category.category_img, 0, 14)
            ClickHelper.setDebouncedClick(2000L, this.root, CategoryContentClick(this@CategoryContentAdapter, category))
        }
    }

    inner class CategoryContentHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
