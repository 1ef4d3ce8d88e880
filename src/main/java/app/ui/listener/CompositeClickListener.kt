/*
 * Routes a click to one of five behaviors picked by action, and reads target and extra as the
 * types that branch casts them to. Each caller must pass the pair that matches its action, or the
 * cast throws ClassCastException. The branches handle an adapter row, a two-step agreement button,
 * the phone-binding entry and the chapter order toggle, and any other action value is treated as a
 * feed jump. The listener keeps no state of its own; it changes only the objects passed in.
 */
package app.ui.listener

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.databinding.ActivityBaseInformationBinding
import com.jallenia.novel.databinding.ActivityTableOfContentsBinding
import com.jallenia.novel.dialog.AgreementDialog
import com.jallenia.novel.ui.activity.BaseInformationActivity
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.jallenia.novel.ui.activity.TableOfContentsActivity
import com.hncj.android.ad.repository.model.FeedBean

class CompositeClickListener(
    val action: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // item click of a multi-type adapter
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = extra as BaseProviderMultiAdapter<*>
                val position = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION once the holder is no longer bound to a
                // row, for example while it is being removed, so such clicks stop before data is
                // indexed.
                if (position == RecyclerView.NO_POSITION) return
                val itemViewType = viewHolder.itemViewType
                // The adapter keeps its providers by view type to itself (BRVAH); the item is looked up.
                adapter.data[position]
            }
            // agreement dialog button
            1 -> {
                val this1 = target as AgreementDialog
                val btnAgree = extra as TextView
                // This is a two-click flow: the first click only sets agreeRequired and swaps the
                // button text, and the second click runs onConfirm.
                if (this1.agreeRequired) {
                    this1.onConfirm?.invoke()
                    // Clearing onConfirm right after the call keeps a repeated click from running
                    // the callback a second time.
                    this1.onConfirm = null
                    this1.dismiss()
                } else {
                    this1.agreeRequired = true
                    btnAgree.setText(this1.context?.getString(2131493073))
                }
            }
            // phone binding entry
            2 -> {
                val this2 = target as ActivityBaseInformationBinding
                val activity = extra as BaseInformationActivity
                // The bind page opens only when the label text is exactly 未绑定; any other text
                // makes the click do nothing.
                if (this2.thirdTextView.text.toString() == "未绑定") {
                    activity.startActivity(
                        Intent(
                            activity,
                            BindMobilePhoneActivity::class.java
                        )
                    )
                }
            }
            // chapter order toggle
            3 -> {
                val this3 = target as TableOfContentsActivity
                val this3Binding = extra as ActivityTableOfContentsBinding
                // Only a click on an unselected view reverses the list; while the view stays
                // selected, further clicks leave the order as it is.
                if (view.isSelected.not()) {
                    view.isSelected = true
                    val chapters = this3.chapters
                    // reverse works in place, so the activity's own chapters list is reordered
                    // before the adapter gets it.
                    chapters.reverse()
                    this3.chapterAdapter.setList(chapters)
                }
                this3Binding.chapterDate.isSelected = false
            }
            // feed item jump
            else -> {
                val this4 = target as FeedBean
                val context = extra as Context
                // Items without a jump URL do nothing, and a null jumpType is passed on as an
                // empty string.
                if (!this4.jumpUrl.isNullOrEmpty()) {
                    com.google.gson.internal.d_2.j(
                        context,
                        this4.jumpType ?: "",
                        this4.jumpUrl ?: ""
                    )
                }
            }
        }
    }
}
