/*
 * Sends a request that adds the given book ids to a server group, using the activity's user token.
 * On success it resets the manage screen's selection UI on the main thread, then updates the local
 * book view model. Any exception ends the call silently.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BookManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addToNetGroup(
    activity: BookManageActivity,
    groupId: Int,
    bookIds: ArrayList<Int>,
    bookId: Long,
    groupName: String,
) {
    val response = runCatching {
        val map = HashMap<String, String>()
        map["token"] = activity.userBean.token
        map["groupId"] = groupId.toString()
        // Ids are sent comma-joined, so [3, 7] becomes "3,7".
        map["bookIds"] = bookIds.joinToString(",")
        getApi().addToNetGroup(map)
    }.getOrNull() ?: return

    if (response.code != 200) {
        activity.showToast(response.msg)
        return
    }

    withContext(Dispatchers.Main) {
        val binding = activity.dataBinding
        binding.a.visibility = View.GONE
        binding.e.setText("")
        binding.f.setText("删除")
        binding.i.isSelected = false
        activity.adapter.clearSelection()
    }

    activity.bookViewModel.addToGroup(bookId, groupName, bookIds)
}
