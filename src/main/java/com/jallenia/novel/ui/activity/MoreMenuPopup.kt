/*
 * Wires the group manager's overflow popup. It has three entries, and each one dismisses the popup
 * before acting on GroupManagerActivity. Selecting turns on selection mode. Renaming pre-fills the
 * rename dialog with the current group name and opens it. Deleting opens the group dialog. Because
 * each lookup is null-safe, an entry missing from the layout is left unwired.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import android.widget.TextView
import app.ui2.ClickHelper
import com.jallenia.novel.R
import popup.PopupMenu

class MoreMenuPopup(
    private val activity: GroupManagerActivity,
    view: TextView
) : PopupMenu(view, R.layout.menu_group_m) {

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_select)?.let { tvSelect ->
            ClickHelper.singleClick(2000, tvSelect) {
                dismiss()
                // Activity and adapter must hold the same mode value, and the full redraw lets
                // every row pick it up.
                activity.selectionMode = 1
                activity.adapter.selectionMode = activity.selectionMode
                activity.adapter.notifyDataSetChanged()
                activity.binding.tvGroupMore.visibility = View.INVISIBLE
                activity.binding.tvExit.visibility = View.VISIBLE
                activity.binding.bottomBar.visibility = View.VISIBLE
            }
        }

        view.findViewById<TextView>(R.id.tv_group_rename)?.let { tvRename ->
            ClickHelper.singleClick(2000, tvRename) {
                dismiss()
                val renameDialog = activity.renameDialog
                val name = activity.groupName
                renameDialog.inputField?.setText(name)
                renameDialog.mDialog.show()
            }
        }

        view.findViewById<TextView>(R.id.tv_group_del)?.let { tvDel ->
            ClickHelper.singleClick(2000, tvDel) {
                dismiss()
                activity.groupDialog.mDialog.show()
            }
        }
    }
}
