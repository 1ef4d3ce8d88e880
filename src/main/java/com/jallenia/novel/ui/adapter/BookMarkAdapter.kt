package com.jallenia.novel.ui.adapter

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter.OnChildClickListener
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.bean.GroupEntity

/** The reader's bookmarks grouped by chapter: a tap opens the mark's chapter, a long press deletes the mark. */
class BookMarkAdapter(context: ReadBookActivity, groups: ArrayList<GroupEntity>) : GroupedListAdapter(context, groups) {
    var markList by this::groups
    var bookMarkList by this::groups
    /** Set when the marks or their order changed. */
    var g = false
    var orderChanged by this::g
    /** Whether the empty view shows in place of the groups. */
    var j: Boolean
        get() = isShowEmptyView
        set(value) = showEmptyView(value)
    var c: OnChildClickListener? = null
        set(value) {
            field = value
            setOnChildClickListener(value)
        }
    /** Deletes a mark by its id. */
    var d: ((Long) -> Unit)? = null

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition)
        val mark = groups[groupPosition].children[childPosition]
        holder?.itemView?.setOnLongClickListener {
            d?.invoke(mark.id)
            true
        }
    }
}
