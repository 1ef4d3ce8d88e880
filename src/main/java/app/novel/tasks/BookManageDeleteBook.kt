/*
 * Deletes the given shelf book ids on the server. When the server answers 200, it resets the
 * manage screen's selection UI, removes the same ids from the local shelf and reloads the book
 * groups. Nothing local changes when the call fails or returns another code.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.databinding.ActivityBookManageBinding
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BookManageActivity
import com.ralteto.booklib.db.BookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookManageDeleteBook(
    private val activity: BookManageActivity,
    private val list: ArrayList<Int>,
) {
    suspend fun delete() {
        runCatching {
            val map = HashMap<String, String>().apply {
                this["token"] = activity.userBean.token
                // Ids are sent comma-joined, so [3, 7] becomes "3,7", and an empty list sends an
                // empty string.
                this["bookIds"] = list.joinToString(",")
            }
            getApi().deleteBook(map)
        }.getOrNull()
            ?.takeIf { it.code == 200 }
            ?.let {
                withContext(Dispatchers.Main) {
                    activity.dataBinding.a.visibility = View.GONE
                    (activity.dataBinding as ActivityBookManageBinding).e.text = ""
                    (activity.dataBinding as ActivityBookManageBinding).f.text = "删除"
                    (activity.dataBinding as ActivityBookManageBinding).i.isSelected = false
                    activity.adapter.clearSelection()
                    // Local rows are removed only after the server's 200.
                    activity.bookViewModel.deleteShelfBook(list)
                    activity.viewModelLazy.value.getBookGroup()
                }
            }
    }
}
