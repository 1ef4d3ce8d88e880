/*
 * Click listener for a guess-like list item that opens ReadBookActivity with the item's id, book
 * name, image and is_end flag.
 */
package app.ui.lists

import android.view.View
import com.jallenia.novel.adapter.GuessLikeAdapter
import com.jallenia.novel.bean.GuessLike
import com.jallenia.novel.ui.activity.ReadBookActivity

class GuessLikeClickHandler(
    private val adapter: GuessLikeAdapter,
    private val guessLike: GuessLike
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The context is taken from the adapter's RecyclerView, not from the clicked view.
        val context = adapter.recyclerView.context
        val like = guessLike
        ReadBookActivity.start(
            context,
            like.id,
            like.book_name,
            like.image,
            like.is_end
        )
    }

}
