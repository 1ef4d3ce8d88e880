/*
 * Opens the group manager screen for a clicked shelf entry, passing the group's name, network id
 * and local id.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.ui.activity.GroupManagerActivity
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfGroup

internal class ShelfGroupOpenAltClick(
    private val adapter: BookShelfAdapter,
    private val shelf: LocalShelf,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The entry must be a LocalShelfGroup; any other LocalShelf makes this cast throw before
        // the screen opens.
        GroupManagerActivity.Launcher.start(adapter.context, (shelf as LocalShelfGroup).groupName,shelf.groupNetId, shelf.localId)
    }
}
