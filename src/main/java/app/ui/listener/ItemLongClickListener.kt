/*
 * Long-click handler for rows of a multi-provider adapter: it looks up the provider for the row's
 * view type and reads the row's item. It returns false on every path, so the long click is never
 * consumed.
 */
package app.ui.listener

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.provider.BaseProvider

class ItemLongClickListener(val viewHolder: BaseViewHolder, val adapter: BaseProviderMultiAdapter<*>): View.OnLongClickListener {

    override fun onLongClick(it: View?): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return false
        val viewType = viewHolder.itemViewType
        val adapterProviderA = adapter.m.value as SparseArray<BaseProvider<*>>
        // The lookup key is the holder's itemViewType, and a view type with no entry gives null.
        val provider = adapterProviderA.get(viewType)
        adapter.data[position]
        // Only a missing provider for the view type has an effect here
        provider!!
        return false
    }
}
