/*
 * Builds an ItemTouchHelper around a DragAndSwipeCallback that receives this helper. It also maps
 * a view holder to its adapter position, which is RecyclerView.NO_POSITION (-1) when the position
 * is unknown.
 */
package app.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback

class DragSwipeHelper(val adapter: BaseQuickAdapter<*, *>) {
    var itemTouchHelper: ItemTouchHelper = ItemTouchHelper(DragAndSwipeCallback(this))


    fun getItemPosition(viewHolder: RecyclerView.ViewHolder): Int {
        return viewHolder.adapterPosition
    }


}
