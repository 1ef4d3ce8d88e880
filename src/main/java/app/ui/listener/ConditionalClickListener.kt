/*
 * Click listener whose behaviour is picked by kind, with three untyped values cast to what that
 * branch needs. Kind 0 resolves the clicked row of a binder adapter. Kind 1 shrinks the reader's
 * font size by one step and persists it. Any other kind forwards a reward activity's jump type and
 * URL to d_2.j.
 */
package app.ui.listener

import android.view.View
import app.list.ListAdapterItem
import app.util.PrefsStore
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.hncj.android.ad.activity.LocalRewardActivity
import kotlin.jvm.internal.Ref

class ConditionalClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = first as BaseViewHolder
                val adapter = second as BaseBinderAdapter
                val provider = third as ListAdapterItem<*, *>
                val position = viewHolder.bindingAdapterPosition
                // A position of -1 means the holder has no adapter position, so no lookup is made.
                // getOrNull also yields null for an index past the end.
                if (position != -1) {
                    val adapterPosition = position + 0
                    adapter.data.getOrNull(adapterPosition)
                }
            }
            1 -> {
                // The IntRef keeps the current size across clicks, so each click starts from the
                // value the previous one left.
                val currentTextSize = first as Ref.IntRef
                val activity = second as ReadBookActivity
                val binding = third as ActivityReadBookBinding
                // Shrinking stops at 10. From 11, one click gives 10, which is stored and shown,
                // and further clicks change nothing.
                if (currentTextSize.element > 10) {
                    currentTextSize.element--
                    PrefsStore.instance.putInt("shared_read_text_size", currentTextSize.element)
                    val pageLoader = activity.pageLoader
                    // Without a page loader, the preference and the label still update.
                    if (pageLoader != null) {
                        pageLoader.setTextSize(currentTextSize.element)
                    }
                    binding.tvFontSize.text = currentTextSize.element.toString()
                }
            }
            else -> {
                val activity = first as LocalRewardActivity
                // A null jump type or URL is replaced by an empty string before the call below.
                val jumpType = second as String?
                val jumpUrl = third as String?
                com.google.gson.internal.d_2.j(activity, jumpType ?: "", jumpUrl ?: "")
            }
        }
    }
}
