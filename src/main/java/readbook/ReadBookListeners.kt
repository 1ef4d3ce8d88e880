package readbook

import android.view.View
import androidx.core.view.GravityCompat
import app.flip.PageLoader
import app.novel.tasks.chapterContentCoroutine
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BookChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import pageloader.PageStyle

/** Keeps taps on a menu panel from reaching the page below it. */
class ConsumeClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}

/** Nothing is shown while missing chapter texts are fetched: the page view shows its own loading state. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchChaptersStart(activity: ReadBookActivity): suspend FlowCollector<BookChapter>.() -> Unit = {}

/** Stores a fetched chapter text, and opens it when it is the chapter the reader waits on. */
class FetchChaptersResult(private val activity: ReadBookActivity) : suspend (BookChapter) -> Unit {
    override suspend fun invoke(chapter: BookChapter) {
        chapterContentCoroutine(chapter, activity)
        // A quick answer can arrive while the loader is still opening the chapter that asked for it:
        // the reopen waits until that call has returned.
        yield()
        val loader = activity.pageLoader ?: return
        if (loader.state == PageLoader.STATE_LOADING && loader.chapterList.getOrNull(loader.chapterPos) === chapter) {
            PageLoader.loadCurrentChapter(loader)
        }
    }
}

/** Loads the book's gift list (bookCity/giftList) into the tip dialog's pages. */
class LoadBookTask(private val activity: ReadBookActivity) {
    suspend operator fun invoke() {
        val response = runCatching { getApi().getGiftList(hashMapOf("bookId" to activity.bookIdValue.toString())) }.getOrNull() ?: return
        if (response.code != 200) return
        withContext(Dispatchers.Main) {
            activity.chapterBuyDialog.rewardAdapter.value.apply {
                pages.clear()
                pages.addAll(response.data?.list.orEmpty())
                notifyDataSetChanged()
            }
        }
    }
}

/**
 * Background 3 for its swatch (activity first), or the catalog button (binding first), which opens the
 * contents drawer in place of the menus.
 */
class SettingClickListener private constructor(private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding, private val catalog: Boolean) : View.OnClickListener {
    constructor(activity: ReadBookActivity, binding: ActivityReadBookBinding) : this(activity, binding, false)
    constructor(binding: ActivityReadBookBinding, activity: ReadBookActivity) : this(activity, binding, true)

    override fun onClick(v: View) {
        if (catalog) {
            if (activity.menuOverlayShown) activity.toggleOverlay()
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } else selectBackground(activity, binding, v, PageStyle.BG_3, 3)
    }
}

/** Kind 0: background 4; kind 1: the eye-care background; kind 2: the settings panel in place of the bottom menu. */
class PanelClickListener(private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> selectBackground(activity, binding, v, PageStyle.BG_4, 4)
            1 -> if (!v.isSelected) {
                v.isSelected = true
                listOf(binding.ivBgColor0, binding.ivBgColor1, binding.ivBgColor2, binding.ivBgColor3, binding.ivBgColor4).forEach {
                    it.isSelected = false
                    it.setImageDrawable(null)
                }
                activity.pageLoader?.setPageStyle(PageStyle.EYE)
                SpUtils.put(5, "bgIndex")
            }
            else -> {
                binding.layoutBottomMenu.visibility = View.GONE
                binding.layoutSettingMenu.visibility = View.VISIBLE
            }
        }
    }
}

/** As the other swatches do: marks the tapped one, sets its page style and stores its index under "bgIndex". */
private fun selectBackground(activity: ReadBookActivity, binding: ActivityReadBookBinding, v: View, style: PageStyle, index: Int) {
    if (v.isSelected) return
    v.isSelected = true
    activity.selectBgColor(v.id)
    (v as? android.widget.ImageView)?.setImageResource(R.mipmap.icon_read_check)
    activity.pageLoader?.setPageStyle(style)
    SpUtils.put(index, "bgIndex")
    binding.ivEyeCare.isSelected = false
}
