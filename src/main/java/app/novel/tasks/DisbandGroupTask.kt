package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.GroupManagerActivity
import java.util.HashMap

/**
 * Disbands the net group. On success the group is removed through the view
 * model; otherwise the server message is shown.
 */
class DisbandGroupTask(
    private val activity: GroupManagerActivity,
    private val netGroupId: String
) {
    suspend fun disband() {
        val result = runCatching {
            val params: HashMap<String, String> = HashMap()
            params["token"] = activity.userInfo.token
            // The id sent comes from groupNetId, round-tripped through Int. netGroupId is only
            // used after a successful response.
            params["id"] = activity.groupNetId.toString()
            getApi().disbandNetGroup(params)
        }.getOrNull()
        // A thrown exception gives null, and then nothing is shown.
        if (result != null) {
            if (result.code == 200) {
                activity.viewModel.disbandGroup(netGroupId)
            } else {
                activity.showToast(result.msg)
            }
        }
    }
}
