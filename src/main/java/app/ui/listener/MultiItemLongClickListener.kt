/*
 * Long-click handler tied to one provider: it checks that the holder is still bound, reads its
 * item, and returns false on both paths, so the event is not consumed.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.provider.BaseProvider

class MultiItemLongClickListener(val viewHolder: BaseViewHolder, val adapter: BaseProviderMultiAdapter<*>, val provider: BaseProvider<*>): View.OnLongClickListener {

    override fun onLongClick(it: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        // A holder that is detached from its row reports NO_POSITION and returns here.
        if (position == RecyclerView.NO_POSITION) return false
        // Only the item lookup remains; an invalid position throws here
        adapter.data[position]
        return false
    }
}
