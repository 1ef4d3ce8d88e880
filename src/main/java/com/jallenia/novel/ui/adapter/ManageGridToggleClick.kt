/*
 * Toggles one shelf in the adapter's shared selection when a grid management cell is clicked,
 * keeping that cell's select indicator in step with the set.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.ralteto.booklib.bean.LocalShelf

internal class ManageGridToggleClick(
    private val adapter: BookManageAdapter,
    private val shelf: LocalShelf,
    private val holder: BookManageAdapter.ManageGridHolder,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (adapter.selectedShelves.contains(shelf)){
            adapter.selectedShelves.remove(shelf)
            holder.binding.selectView.isSelected=false
        }else{
            adapter.selectedShelves.add(shelf)
            holder.binding.selectView.isSelected=true
        }
        // Runs after either branch, so the listener hears every toggle; with no listener set the
        // click only changes the set and the indicator.
        adapter.listener?.onSelectionChanged()
    }
}
