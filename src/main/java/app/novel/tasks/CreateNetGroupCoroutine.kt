package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the group on the server, then locally under the server's id, and moves the selected books
 * into it. A failed request ends silently; a non-200 reply shows the server message.
 */
class CreateNetGroupCoroutine(
    private val activity: GroupManagerActivity,
    private val groupName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = runCatching {
            getApi().createNetGroup(hashMapOf("token" to activity.userInfo.token, "name" to groupName))
        }.getOrNull() ?: return
        if (response.code != 200) return activity.showToast(response.msg)
        activity.viewModel.createLocalGroupAfterNet(groupName, response.data.id)
        val books = activity.adapter.selectedBooks.toList()
        MoveToNetGroupTask(activity, response.data.id, ArrayList(books.map { it.bookId }),
            books.maxOfOrNull { it.createTime } ?: 0L, groupName).run(scope)
    }
}
