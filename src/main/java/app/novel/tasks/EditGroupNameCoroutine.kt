/*
 * Renames the current server group using the activity's token and group id. On a 200 code it
 * applies the new name on the main thread; otherwise it shows the server message. An exception
 * ends the call silently.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editGroupName(activity: GroupManagerActivity, groupName: String) {
    val response = runCatching {
        val map = HashMap<String, String>()
        map["token"] = activity.userInfo.token
        map["id"] = activity.groupNetId.toString()
        map["name"] = groupName
        getApi().editNetGroup(map)
    }.getOrNull() ?: return
    if (response.code == 200) {
        withContext(Dispatchers.Main) {
            activity.renameGroup(groupName)
        }
        return
    }
    activity.showToast(response.msg)
}
