/*
 * Popup menu for the bookshelf with two actions: opening BookManageActivity, and switching the
 * shelf between list (style 1, linearLayoutManager) and grid (style 0, gridLayoutManager). bind
 * labels the toggle with the mode it switches to and sets its icon, then wires both click
 * handlers, each of which dismisses the popup first. A toggle keeps the fragment's shelfStyle, the
 * RecyclerView layout manager, the adapter's viewType and the label in step.
 */
package com.jallenia.novel.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.BookManageActivity
import popup.PopupMenu
import app.ui2.ClickHelper
import app.ui2.SpUtils

class ShelfStyleHolder(val fragment: BookShelfFragment, anchor: TextView) : PopupMenu(anchor, R.layout.pop_style) {

    /**
     * Holds the toggle TextView from bind so the click handler can relabel it. It stays null until
     * bind runs, or if the layout lacks tv_style.
     */
    var styleText: TextView? = null

    override fun bind(holder: View) {
        val manage = holder.findViewById<TextView>(R.id.tv_manage)
        val styleTextView = holder.findViewById<TextView>(R.id.tv_style)
        styleText = styleTextView
        // shelf style: 1 = list, 0 = grid
        val style = fragment.shelfStyle
        // Style values other than 0 or 1 leave the label and icon as laid out.
        if (style == 1) {
            styleTextView?.text = "宫格模式"
            styleText?.setCompoundDrawables(
                fragment.unsignedIcon, null, null, null
            )
        } else if (style == 0) {
            styleTextView?.text = "列表模式"
            styleText?.setCompoundDrawables(
                fragment.signedIcon, null, null, null
            )
        }
        if (manage != null) {
            ClickHelper.click(2000L, manage) {
                dismiss()
                val context = fragment.requireContext()
                context.startActivity(Intent(context, BookManageActivity::class.java))
            }
        }
        styleText?.let {
            ClickHelper.click(2000L, it) {
                dismiss()
                           if (fragment.shelfStyle == 1) {
                    fragment.shelfStyle = 0
                    fragment.binding.rvShelf.layoutManager = fragment.gridLayoutManager
                    styleText?.text = "列表模式"
                    styleText?.setCompoundDrawables(
                        fragment.signedIcon, null, null, null
                    )
                } else if (fragment.shelfStyle == 0) {
                    fragment.shelfStyle = 1
                    fragment.binding.rvShelf.layoutManager = fragment.linearLayoutManager
                    styleText?.text = "宫格模式"
                    styleText?.setCompoundDrawables(
                        fragment.unsignedIcon, null, null, null
                    )
                }
                // Runs after either branch, and even when neither matched, so the adapter always
                // receives the current shelfStyle before the full refresh.
                fragment.shelfAdapter.viewType = fragment.shelfStyle
                fragment.shelfAdapter.notifyDataSetChanged()
                    SpUtils.put(fragment.shelfStyle, "shelf_style")
                }
            }


    }
}
