/*
 * Lists reading-history entries in one of two modes. In normal mode, taps open a book or add it to
 * the shelf; in selection mode, taps toggle the entry's membership in selectedItems. selectionMode
 * and the selected list are state shared with the owner, who flips the mode and reads
 * selectedHistories. Bind reads both, so a change shows only on rows bound afterwards. Every user
 * action is reported through OnShelfHistoryActionListener, and the adapter itself changes nothing
 * but the selection.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.throttleClick
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemReadHisitoryBinding
import com.ralteto.booklib.bean.ShelfHistory
import app.image.loadImagePlaceholder
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 阅读历史
 */
class ShelfHistoryAdapter(
    private val context: Context,
    val histories: ArrayList<ShelfHistory>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val whiteColor by lazy { ContextCompat.getColor(context,R.color.white) }
    private val accentColor by lazy { ContextCompat.getColor(context,R.color.colorAccent)  }

    // 删除列表
    private val selectedItems by lazy { arrayListOf<ShelfHistory>() }
    /**
     * Returns the same list instance, not a copy, so the owner sees and can alter the live
     * selection.
     */
    val selectedHistories get() = selectedItems

    // 选择模式
    var selectionMode = false

    // 回调
    var listener: OnShelfHistoryActionListener? = null

    override fun getItemCount(): Int = histories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReadHistoryHolder
        val history = histories[position]
        val binding = holder.binding

        // 封面
        binding.roundedImageView.loadImagePlaceholder(history.image, R.drawable.ic_loading)
        // 书名
        binding.textViewFirst.text = history.book_name

        // Null and empty chapter names both fall back to the unread label.
        if (history.chapter_name.isNullOrEmpty()) {
            binding.textViewThird.text = "未读"
        } else {
            binding.textViewThird.text = history.chapter_name.toString()
        }

        // create_time must be non-null and in yyyy-MM-dd HH:mm:ss form: the !! throws on null, and
        // parse throws on text it cannot read.
        val time =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(history.create_time!!)?.time ?: 0L
        val timeStr = "加入书架时间:${DateUtils.format(time)}"
        binding.textViewSecond.text = timeStr

        /**
         * 是否在书架
         */
        if (history.existShelf == 0) {
            // Both the fill colour and the label are set on every bind, because a recycled view
            // may still carry the other state.
            binding.shapeTextView.shapeBuilder?.setShapeSolidColor(accentColor)?.into(binding.shapeTextView)
            binding.shapeTextView.text = "加入书架"
        } else {
            binding.shapeTextView.shapeBuilder?.setShapeSolidColor(whiteColor)?.into(binding.shapeTextView)
            binding.shapeTextView.text = "打开"
        }


        // 是否选择模式
        val shapeTextView: TextView = binding.shapeTextView
        val imageView: ImageView = binding.imageView
        if (selectionMode) {
            shapeTextView.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
        } else {
            shapeTextView.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
        }
        // The checked state is recomputed from selectedItems on every bind using ShelfHistory's
        // equals, so a recycled row never keeps another entry's state.
        imageView.isSelected = selectedHistories.contains(history)


        // 点击标签编辑内容
        throttleClick(500L, binding.root) {
            // 处于选择模式，就选择内容
            if (selectionMode) {
                val selected = selectedItems
                if (selected.contains(history)) {
                    selected.remove(history)
                } else {
                    selected.add(history)
                }
                // This is reported only when a toggle leaves the list empty; adding an entry never
                // triggers it.
                if (selected.isEmpty()) {
                    listener?.onSelectionCleared()
                }
                // Rebinding this row refreshes imageView.isSelected from the updated list.
                notifyItemChanged(position)
            } else {
                // 阅读书籍
                listener?.onOpenBook(history)
            }

        }
        // 加入书架/打开
        throttleClick(2000L, shapeTextView) {
            if (history.existShelf == 0) {
                // Passes the entry together with the position captured when this row was bound.
                listener?.onAddToShelf(history, position)
            } else {
                listener?.onOpenBook(history)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadHistoryHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_read_hisitory,
                parent,
                false
            )
        )
    }

    inner class ReadHistoryHolder(val binding: ItemReadHisitoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnShelfHistoryActionListener {
        /**
         * 选择列表为空
         */
        fun onSelectionCleared()

        /**
         * 阅读打开书架
         */
        fun onOpenBook(history: ShelfHistory)

        /**
         * 加入书架
         */
        fun onAddToShelf(
            history: ShelfHistory,
            position: Int,
        )

    }

}
