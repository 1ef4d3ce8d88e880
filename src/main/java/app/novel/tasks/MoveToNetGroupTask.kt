/*
 * Moves the selected books into another group on the server through addToNetGroup. On a 200
 * response it leaves selection mode on the main thread: it hides the bottom bar, resets the labels
 * and clears the adapter selection. It then updates the local view model.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils2

class MoveToNetGroupTask(
    private val activity: GroupManagerActivity,
    private val targetGroupId: Int,
    private val bookIdList: ArrayList<Int>,
    private val sourceGroupId: Long,
    private val groupName: String,
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val body = HashMap<String, String>().apply {
                this["token"] = activity.userInfo.token
                this["groupId"] = targetGroupId.toString()
                // Ids are sent as one comma-separated string, for example 3,7,9.
                this["bookIds"] = bookIdList.joinToString(",")
            }
            getApi().addToNetGroup(body)
        }.onSuccess { response ->
            if (response!!.code != 200) {
                // Runs on the caller's dispatcher, not switched to Main.
                activity.showToast(response.msg)
            } else {
                withContext(Dispatchers.Main) {
                    activity.binding.bottomBar.visibility = View.GONE
                    activity.dataBinding.tvDelete.text = "删除"
                    activity.dataBinding.tvSelectAll.isSelected = false
                    activity.adapter.clearSelection()
                    ToastUtils2.show("移动至分组:$groupName")
                }
                // Runs after withContext returns, on the caller's dispatcher.
                activity.viewModel.addToGroup(sourceGroupId, groupName, bookIdList)
            }
        }
    }
}
