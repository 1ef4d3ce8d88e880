package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BookManageActivity
import com.ralteto.booklib.bean.LocalShelfBook
import kotlin.math.max

suspend fun createNetGroupCoroutine2(activity: BookManageActivity, groupName: String) {
    val result = runCatching {
        val netGroupInfo = HashMap<String, String>()
        netGroupInfo["token"] = activity.userBean.token
        netGroupInfo["name"] = groupName
        getApi().createNetGroup(netGroupInfo)
    }
    result.onSuccess {
        // The local group is created only once the server returns an id. With no data the server's
        // message is shown and nothing is created.
        val data = it.data ?: return@onSuccess activity.showToast(it.msg)
        activity.viewModelLazy.value.createLocalGroupAfterNet(groupName, data.id)
        val recentId = ArrayList<Int>()
        // Starts at 0, so with no local books the timestamp passed on stays 0.
        var recentTimeStamp = 0L
        // Only LocalShelfBook entries count, and the newest createTime among them wins.
        for (book in activity.adapter.selectedShelves) {
            if (book is LocalShelfBook) {
                val id = book.bookID
                recentId.add(id)
                recentTimeStamp = max(recentTimeStamp, book.createTime)
            }
        }
        activity.addToNetGroup(data.id, recentId, recentTimeStamp, groupName)
    }
}
