/*
 * Loads a book's details for the activity's bookId and fills the detail screen, then fetches and
 * shows the first chapter's text. load() requests the book info, stops quietly if the request
 * throws, and shows the server message when the code is not 200. On success it stores the data on
 * the activity and runs NovelDetailBinder on the main dispatcher. Only after that does it fetch
 * the chapter text from the first chapter's content URL and pass it to ChapterTextUpdater.
 */
package app.novel.tasks

import app.span.NoOpSpanAction
import app.span.SpanDsl
import app.span.SpanStyleBuilder
import app.span.SpanUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.jallenia.novel.adapter.GuessLikeAdapter
import com.jallenia.novel.bean.NovelDetailBean
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.NovelDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NovelDetailLoader(
    private val activity: NovelDetailActivity
) {

    /**
     * Must be called from a coroutine; the API calls run in the caller's context, and view updates
     * are switched to Dispatchers.Main.
     */
    suspend fun load() {
        val hashMap = hashMapOf<String, String>().apply {
            put("id", activity.bookId)
        }

        val result = runCatching {
            getApi().bookInfo(hashMap)
        }

        // A thrown exception ends loading with no message to the user.
        if (result.isFailure) return

        val response = result.getOrThrow()
        if (response.code != 200) {
            activity.showToast(response.msg)
            return
        }

        // Stored before binding because the binder reads guess_like from activity.tepData rather
        // than from response.
        activity.tepData = response.data

        withContext(Dispatchers.Main) {
            NovelDetailBinder(activity, response).bind()
        }

        val chapterText =
            getApi().getChapterTxt(response.data.first_chapter.content_url)

        withContext(Dispatchers.Main) {
            ChapterTextUpdater(activity, chapterText).update()
        }
    }

    private class NovelDetailBinder(
        private val activity: NovelDetailActivity,
        private val response: BaseResponse<NovelDetailBean>
    ) {
        /**
         * Runs on the main dispatcher and reads response.data, its book and category objects and
         * first_chapter without null checks.
         */
        fun bind() {
            val binding = activity.binding

            binding.l.text = response.data.book.author
            binding.v.text = response.data.book.book_name
            binding.y.text = response.data.book.book_name

            Glide.with(activity)
                .load(response.data.book.image)
                .into(binding.b)

            // 简介
            val introTitle = SpanDsl.buildSpan { span: SpanStyleBuilder ->
                SpanUtils.addSpan(span, "简介：", BoldSpanStyle)
                // The brief has its newlines removed and follows the bold label with no extra
                // style.
                SpanUtils.addSpan(
                    span,
                    response.data.book.brief.replace("\n", ""),
                    NoOpSpanAction
                )
            }
            binding.w.text = introTitle

            // 分类 / 状态 / 字数
            val state = response.data.book.second_category.category_name +
                    " · " +
                    (if (response.data.book.is_end == 1) "完结" else "连载") +
                    " · " +
                    (response.data.book.word_count / 10000) + "万字"
            // Joins the second category name, a finished or ongoing label chosen by is_end == 1,
            // and word_count divided by 10000 followed by 万字; for example, 250000 gives 25万字.
            binding.x.text = state

            // 角色简介
            if (!response.data.book.role_desc.isNullOrEmpty() &&
                response.data.book.role_desc != "暂无"
            ) {
                binding.t.text = response.data.book.role_desc
            } else {
                // Both views are hidden when the role description is null, empty or exactly 暂无.
                binding.t.visibility = View.GONE
                binding.u.visibility = View.GONE
            }

            // 章节数
            binding.s.text =
                if (response.data.book.is_end == 1)
                    "完结  共${response.data.chapter_count}章"
                else
                    "连载至 ${response.data.chapter_count}章"

            // 第一章
            binding.r.text =
                "第一章：${response.data.first_chapter.chapter_name}"

            // 分类
            activity.firstCategory = response.data.book.first_category_id
            binding.m.text = response.data.book.second_category.category_name

            activity.secondCategory = response.data.book.second_category_id
            binding.n.text = response.data.book.three_category.category_name

            activity.thirdCategory = response.data.book.three_category_id

            // 猜你喜欢
            activity.guessLikeList = arrayListOf()
            // A new list is created on each bind, so a repeated load replaces the earlier items
            // instead of adding to them.
            activity.guessLikeList.addAll(activity.tepData.guess_like)
            activity.guessLikeAdapter =
                GuessLikeAdapter(activity.guessLikeList)

            // Reached through dataBinding, not binding, and set up as a three-column grid that
            // uses the new adapter.
            activity.dataBinding.h.apply {
                layoutManager = GridLayoutManager(activity, 3)
                adapter = activity.guessLikeAdapter
            }
        }
    }

    private class ChapterTextUpdater(
        private val activity: NovelDetailActivity,
        private val text: String
    ) {
        fun update() {
            // Replaces the view's text with the whole chapter string.
            activity.binding.q.text = text
        }
    }
}
