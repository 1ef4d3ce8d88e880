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

    /**
     * Returns the number of groups.
     */
    override fun g(): Int { return groups?.size ?: 0 }

    /**
     * A group whose children are null counts as having 0 children.
     */
    override fun d(groupPosition: Int): Int {
        val children = groups.get(groupPosition).children
        return children?.size ?: 0
    }

    /**
     * Returns false only when this instance is a BookMarkAdapter, true for every other subclass.
     */
    override fun k(): Boolean {
        return if(this is BookMarkAdapter) {
            false
        }else{
            true
        }
    }

    override fun i() {
    }

    override fun b() {}

    override fun o() {}

    override fun p(holder: BaseViewHolder?, groupPosition: Int) {
        // The group's header text is written into catalog_title.
        val header = groups[groupPosition].getHeader()
        holder?.a(R.id.catalog_title,header)
    }

    override fun l() {}

    // 修改显示布局
    override fun e(parent: ViewGroup?): View {
        return LayoutInflater.from(e)
            .inflate(R.layout.mark_sticky_path, parent, false)
    }

    /**
     * holder is dereferenced with !!, so a null holder throws here.
     */
    override fun n(holder: BaseViewHolder?, groupPosition: Int,childPosition: Int) {
        val children = groups[groupPosition].getChildren()
        val mark = children[childPosition]
        holder!!.a(R.id.mark_content, mark.markContent)
        // markTime is read as epoch milliseconds and shown without the year in the device time
        // zone. For example, 0 in a UTC zone gives "01-01  00:00:00", with two spaces before the
        // time.
        val time = mark.markTime
        val date = Date(time)
        // A new formatter is built on each bind, so no SimpleDateFormat instance is shared between
        // calls.
        val format = SimpleDateFormat("MM-dd  HH:mm:ss", Locale.CHINA)
        val mTime: String = format.format(date)
        holder.a(R.id.mark_time, mTime)

    }

    override fun f(): Int {
        return R.layout.fragment_booklist_group_sticky
    }
}
