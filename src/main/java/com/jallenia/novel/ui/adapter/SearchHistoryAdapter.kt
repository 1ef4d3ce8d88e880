/*
 * Shows past search keywords as tappable rows. Each tap goes to SearchHistoryClick together with
 * this adapter and the keyword. keywords is the same list that was passed in, so a caller that
 * changes it must notify the adapter for the rows to follow. listener is public and stays null
 * until a caller sets it.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemSearchHistoryBinding
import com.jallenia.novel.ui.activity.SearchActivity

class SearchHistoryAdapter(
    context: SearchActivity,
    list: ArrayList<String>
) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder>() {

    var listener: SearchHistoryActionListener? = null
    val keywords = list

    /**
     * The single callback receives the text of the tapped keyword.
     */
    interface SearchHistoryActionListener {
        fun onKeywordClick(keyword: String)
    }

    inner class SearchHistoryHolder(val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return keywords.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHolder {
        val binding = DataBindingUtil.inflate<ItemSearchHistoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_history,
            parent,
            false
        )
        return SearchHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchHistoryHolder, position: Int) {
        val keyword = keywords[position]
        holder.binding.apply {
            shapeTextView.text = keyword
            // The row's root view, a 2000 ms value and a handler built for this keyword are passed
            // to ClickHelper.
            ClickHelper.debounceClick(
                2000L,
                root,
                SearchHistoryClick(
                    this@SearchHistoryAdapter,
                    keyword
                )
            )
        }
    }
}
