/*
 * Long-click listener that reads the item at the holder's bound position, skipping holders at -1.
 * It always returns false, so the long click is reported as not consumed.
 */
package app.ui.listener

import android.view.View
import app.list.ListAdapterItem
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProviderLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter,
    val provider: ListAdapterItem
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != -1) {
            adapter.data.getOrNull(position - 0)
        }
        return false
    }
}
