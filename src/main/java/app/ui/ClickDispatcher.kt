/*
 * Routes a view click to one of nine actions, chosen by the type code given at construction. Each
 * action casts target to the class it needs, so a mismatched target fails with ClassCastException
 * when the click arrives. The actions retry a load-more footer, close screens or a dialog, open
 * the table of contents, the about screen or the login screen, toggle a report title selection,
 * and toggle video mute.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.novel.ui.activity.AboutUsActivity
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.FeedBackActivity
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.jallenia.novel.ui.activity.NovelDetailActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.activity.TableOfContentsActivity
import com.jallenia.novel.ui.fragment.RewardFragment
import com.hncj.android.ad.activity.LocalInsertAdActivity

internal class ClickDispatcher(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            // Retries only from state 1 or 3. It switches to 2 and refreshes one adapter position:
            // -1 when there is an empty view, otherwise headers plus items plus footers, for
            // example 1 + 10 + 0 = 11.
            0 -> {
                val state = target as LoadMoreState
                if (state.loadState === 3) {
                    if (state.loadState !== 2) {
                        state.loadState = 2
                        state.adapter.notifyItemChanged(if (state.adapter.hasEmptyView()) -1 else state.adapter.headerLayoutCount + state.adapter.data.size + state.adapter.footerLayoutCount)
                        state.loadState = 2
                        state.adapter.recyclerViewOrNull?.post {
                        }
                    }
                } else if (state.loadState === 1) {
                    if (state.loadState !== 2) {
                        state.loadState = 2
                        state.adapter.notifyItemChanged(if (state.adapter.hasEmptyView()) -1 else state.adapter.headerLayoutCount + state.adapter.data.size + state.adapter.footerLayoutCount)
                        state.loadState = 2
                        state.adapter.recyclerViewOrNull?.post {
                        }
                    }

                }
            }

            1 -> {
                // Types 1 and 2 only finish the given activity.
                val activity = target as FeedBackActivity
                activity.finish()
            }

            2 -> {
                val activity = target as MineGoldActivity
                activity.finish()
            }

            3 -> {
                val activity = target as NovelDetailActivity
                // tepData is lateinit; nothing happens until it has been set
                val detailData = try {
                    activity.tepData
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (detailData != null) {
                    val id = detailData.book.id
                    val bookId = activity.bookId
                    val bookName = detailData.book.book_name
                    val image = detailData.book.image
                    // The first label is used only when is_end is 1, and any other value gives the
                    // second label.
                    val status = if (detailData.book.is_end==1) "完结" else "连载"
                    val isEnd = detailData.book.is_end
                    val author = detailData.book.author
                    val intent = Intent(activity, TableOfContentsActivity::class.java)
                    // The keys cross over: "id" carries the activity's bookId, while "bookId"
                    // carries the book's own id.
                    intent.putExtra("id", bookId)
                    intent.putExtra("name", bookName)
                    intent.putExtra("bookId", id)
                    intent.putExtra("bookCover", image)
                    intent.putExtra("currentBookIsEndStatus", status)
                    intent.putExtra("isEnd", isEnd)// 完结状态：0 连载 1 完结
                    intent.putExtra("author", author)

                    activity.startActivity(intent)
                }
            }

            4 -> {
                val activity = target as ReportActivity
                // Flips the view's selected state. Only selecting stores the view as titleView,
                // and deselecting leaves the earlier titleView in place.
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    activity.titleView = v as TextView
                }
            }

            5 -> {
                val context = target as SettingsActivity
                val intent = Intent(context, AboutUsActivity::class.java)
                context.startActivity(intent)
            }

            6 -> {
                val fragment = target as RewardFragment
                // Uses requireContext, so the fragment must be attached when the click arrives.
                fragment.startActivity(Intent(fragment.requireContext(), ChooseLoginMethodActivity::class.java))
            }

            7 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            else -> {
                // Mute follows the state before the click. An unselected view mutes the video and
                // becomes selected, while a selected one unmutes it and is cleared.
                val activity = target as LocalInsertAdActivity
                val selected = v.isSelected
                activity.videoView.isMute = !selected
                v.isSelected = !selected
            }
        }

    }
}
