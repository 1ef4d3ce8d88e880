/*
 * Shows a list of books as plain rows of their names and reports which name was tapped.
 * onCreateViewHolder inflates item_search_recommend into a SearchRecommendHolder. onBindViewHolder
 * writes bookList[position].bookName into that row and wires the row's click to
 * OnRecommendClickListener, passing the name as the keyword.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.throttleClick
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.databinding.ItemSearchRecommendBinding
import com.jallenia.novel.ui.activity.SearchActivity

class SearchRecommendAdapter(
    context: SearchActivity,
    val bookList: ArrayList<BookInfo>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner; while it is null, row taps do nothing because the call on it is null-safe.
     */
    var listener: OnRecommendClickListener? = null

    override fun getItemCount(): Int = bookList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SearchRecommendHolder
        val item = bookList[position]

        val binding = holder.binding
        // The book name doubles as the search keyword handed to the listener.
        val keyword = item.bookName
        binding.textView.text = keyword
        throttleClick(2000L, binding.root) {
            listener?.onRecommendClick(keyword)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchRecommendHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_recommend,
                parent,
                false
            )
        )
    }

    inner class SearchRecommendHolder(val binding: ItemSearchRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnRecommendClickListener {
        fun onRecommendClick(keyword: String)
    }
}
