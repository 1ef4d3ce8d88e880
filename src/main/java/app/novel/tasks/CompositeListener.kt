/*
 * Handles item clicks for two screens, chosen by kind. With kind 0 the target is treated as the
 * help screen and the clicked row is expanded or collapsed. Any other kind treats the target as
 * the table of contents and opens the reader at the clicked chapter, adjusting for reversed order.
 */
package app.novel.tasks

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.novel.ui.activity.HelpAndFeedBackActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.TableOfContentsActivity
import listener.ItemClickListener

/**
 * Shared listener; [kind] 0 toggles a help entry, any other value opens the chosen chapter.
 */
class CompositeListener(private val target: Any, private val kind: Int) : ItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // The target must match the kind, or the cast throws a ClassCastException.
                val activity = target as HelpAndFeedBackActivity
                activity.coinAdapter?.expandOrCollapse(position)
                // Redraws the row so its new expanded state shows; a null coinAdapter skips both
                // calls.
                activity.coinAdapter?.notifyItemChanged(position)
            }
            else -> {
                val activity = target as TableOfContentsActivity
                // Selected means the list is shown in reverse order
                val pos = when (activity.dataBinding.chapterTitle.isSelected) {
                    // For example, with 50 chapters shown reversed, position 0 maps to chapter
                    // index 49.
                    true -> activity.chapters.size - 1 - position
                    else -> position
                }
                // Passes the book details so the reader can load the book without another lookup.
                val intent = Intent(activity, ReadBookActivity::class.java).apply {
                    putExtra("book_id", activity.bookId)
                    putExtra("book_name", activity.bookName)
                    putExtra("book_author", activity.author)
                    putExtra("book_cover", activity.cover)
                    putExtra("is_end", activity.endFlag)
                    putExtra("index", pos)
                }
                activity.startActivity(intent)
            }
        }
    }

}
