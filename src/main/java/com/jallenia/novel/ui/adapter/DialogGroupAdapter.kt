/*
 * Shows bookshelf groups as title-and-icon rows, with two sentinel net ids drawn apart from real
 * groups. Rows whose groupNetID is -1 or -2 get the highlight color and their own icon. Any other
 * id gets the normal color and a shared icon. Each row tap is throttled to two seconds and handled
 * by a DialogGroupClick built from the group and this adapter.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.DialogGroupItemBinding
import com.ralteto.booklib.db.BookShelfGroup

// 书架，对应的管理适配器
class DialogGroupAdapter(private val context: Context, val groups: MutableList<BookShelfGroup>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 创建一个接口来处理点击事件
    interface OnGroupActionListener {
        fun onEditGroup(position: Int, text: String)
        fun onCreateGroup()
        fun onDeleteGroup()
    }
    /** Row taps (DialogGroupClick): -1 "move to shelf", -2 "new group", else a group's net id and name. */
    interface OnGroupClickListener {
        fun onAllClick()
        fun onUngroupedClick()
        fun onGroupClick(groupId: Int, gName: String)
    }
    var listener: OnGroupClickListener? = null

    /**
     * Resolved lazily, so the color lookup happens once, on the first bind that needs it. It uses
     * the constructor context rather than the parent view's.
     */
    private val normalColor by lazy {
        ContextCompat.getColor(context, R.color.black_333)
    }

    private val specialColor by lazy {
        ContextCompat.getColor(context, R.color.yellowColor)
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DialogGroupItemBinding>(inflater, R.layout.dialog_group_item, parent, false)
        return DialogGroupHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is DialogGroupHolder) {
            val group = groups[position]
            val binding = holder.binding
            binding.title.text = group.groupName
            // Example: a group with net id -2 gets the highlight color and the edit icon, while a
            // group with id 5 falls to the last branch.
            if(group.groupNetID == -1){
                binding.title.setTextColor(specialColor)
                binding.icon.setImageResource(R.mipmap.ic_list_add)
            }else if( group.groupNetID == -2) {
                binding.title.setTextColor(specialColor)
                binding.icon.setImageResource(R.mipmap.ic_dialog_group_edit)
            }else{
                binding.title.setTextColor(normalColor)
                binding.icon.setImageResource(R.mipmap.ic_download_circle)
            }

            // Registered again on every bind, so a recycled row reports the group that now sits at
            // its position.
            ClickHelper.setThrottledClick(2000L, binding.root, DialogGroupClick(group, this))
        }
    }

    inner class DialogGroupHolder(val binding: DialogGroupItemBinding) : RecyclerView.ViewHolder(binding.root)
}
