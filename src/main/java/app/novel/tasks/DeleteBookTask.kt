package app.novel.tasks

import android.view.View
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

/**
 * Deletes the selected books. On success the bottom bar is hidden, the
 * selection is reset and the books are removed from the shelf; otherwise the
 * server message is shown.
 */
class DeleteBookTask(
    private val activity: GroupManagerActivity,
    private val bookIds: ArrayList<Int>
) {
    suspend fun deleteBook() {
        // An exception becomes null, and in that case nothing is shown to the user.
        val result = runCatching {
            val params: HashMap<String, String> = HashMap()
            params["token"] = activity.userInfo.token
            // Ids are sent as one comma-separated string, e.g. [3, 7, 12] becomes "3,7,12".
            params["bookIds"] = bookIds.joinToString(",")
            getApi().deleteBook(params)
        }.getOrNull()
        if (result != null) {
            if (result.code == 200) {
                // The view, adapter and view-model updates run on the main thread.
                withContext(Dispatchers.Main) {
                    activity.binding.bottomBar.visibility = View.GONE
                    activity.binding.tvDelete.text = "删除"
                    activity.binding.tvSelectAll.isSelected = false
                    activity.adapter.clearSelection()
                    activity.viewModel.deleteShelfBook(bookIds)
                }
            } else {
                activity.showToast(result.msg)
            }
        }
    }
}
