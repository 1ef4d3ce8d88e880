package com.jallenia.novel.view.weight.flow

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A word chip of [BlobsFlowLayout]. A tap on a selected chip asks the listener to remove it; a
 * tap on an unselected one selects it and reports it, unless the listener already counts
 * [MAX_SELECTED] selections.
 */
class BlobItem(context: Context, val position: Int) : AppCompatTextView(context) {

    interface OnItemCheckListener {
        fun onItemChecked(position: Int)
        fun selectedCount(): Int
        fun onItemRemoved(position: Int)
    }

    private var listener: OnItemCheckListener? = null
    private val shape = GradientDrawable()

    init {
        val density = resources.displayMetrics.density
        setPadding((12 * density).toInt(), (5 * density).toInt(), (12 * density).toInt(), (5 * density).toInt())
        textSize = 13f
        gravity = Gravity.CENTER
        shape.cornerRadius = 14 * density
        background = shape
        refresh()
        setOnClickListener {
            val l = listener ?: return@setOnClickListener
            if (isSelected) {
                l.onItemRemoved(position)
            } else if (l.selectedCount() < MAX_SELECTED) {
                select()
                l.onItemChecked(position)
            }
        }
    }

    fun setOnItemCheckListener(listener: OnItemCheckListener?) {
        this.listener = listener
    }

    fun select() {
        isSelected = true
        refresh()
    }

    fun deselect() {
        isSelected = false
        refresh()
    }

    private fun refresh() {
        setTextColor(if (isSelected) 0xFFFF8A1D.toInt() else 0xFF666666.toInt())
        shape.setColor(if (isSelected) 0xFFFFF1E6.toInt() else 0xFFF5F5F5.toInt())
    }

    companion object {
        const val MAX_SELECTED = 3
    }
}
