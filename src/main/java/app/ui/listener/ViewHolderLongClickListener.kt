/*
 * Long-click listener that, for a holder with a position other than -1, calls adapter.n with the
 * holder's view type and reads the item at that position. It always returns false, so the event is
 * not consumed.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewHolderLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != -1) {
            adapter.n(viewHolder.itemViewType)
            adapter.data.getOrNull(position - 0)
        }
        return false
    }
}
