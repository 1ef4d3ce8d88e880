/*
 * Renders bookmark groups as sectioned lists on top of GroupedRecyclerViewAdapter. Each
 * GroupEntity becomes a header showing its title, and its children become bookmark rows showing
 * content and a formatted time. A footer follows every group unless this instance is a
 * BookMarkAdapter. Header and footer share one layout, and the footer is left unbound.
 */
package com.jallenia.novel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.ralteto.booklib.bean.GroupEntity
import com.ralteto.booklib.db.BookMark
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class GroupedListAdapter(context: ReadBookActivity, var groups: ArrayList<GroupEntity>): GroupedRecyclerViewAdapter(context) {

    override fun getGroupCount(): Int { return groups?.size ?: 0 }

    /**
     * A group whose children list is null counts as having no rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val children = groups.get(groupPosition).children
        return children?.size ?: 0
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        // Checked at runtime, so the BookMarkAdapter subclass drops footers without overriding
        // this method.
        return if(this is BookMarkAdapter) {
            false
        }else{
            true
        }
    }

    override fun hasHeader(groupPosition: Int) = true

    override fun getFooterLayout(viewType: Int) = R.layout.fragment_booklist_group_sticky

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {}

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        val header = groups[groupPosition].getHeader()
        holder?.setText(R.id.catalog_title,header)
    }

    // 修改显示布局
    override fun getChildLayout(viewType: Int) = R.layout.mark_sticky_path

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int,childPosition: Int) {
        val children = groups[groupPosition].getChildren()
        val mark = children[childPosition]
        holder!!.setText(R.id.mark_content, mark.markContent)
        // Date reads markTime as epoch milliseconds. The result is formatted as month-day, two
        // spaces, then 24-hour time, using Locale.CHINA.
        val time = mark.markTime
        val date = Date(time)
        val format = SimpleDateFormat("MM-dd  HH:mm:ss", Locale.CHINA)
        val mTime: String = format.format(date)
        holder.setText(R.id.mark_time, mTime)

    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.fragment_booklist_group_sticky
    }
}
