/*
 * Forwards a tap on a bookshelf group row to the adapter's listener, if one is set.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.db.BookShelfGroup

class DialogGroupClick(
    private val group: BookShelfGroup,
    private val adapter: DialogGroupAdapter
) : Function1<View, Unit>{
    override fun invoke(view: View) {
        val listener = adapter.listener
        // -1 and -2 are sentinel ids for "all" and ungrouped; other ids go on with the group name.
        when (group.groupNetID) {
            -1 -> listener?.onAllClick()
            -2 -> listener?.onUngroupedClick()
            else -> listener?.onGroupClick(group.groupNetID, group.groupName)
        }
    }
}
