/*
 * Loads the user's shelf reading history from the server, adjusts each entry's shelf flag and
 * chapter text, then appends it to the fragment's list. A single-value flow fetches the history
 * with the session user's token. It restores that user from shared preferences when memory holds
 * none. A map step edits the entries, and both run on the IO dispatcher. Collection runs in the
 * caller's context, posts a HistoryEvents and refreshes the adapter.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.HistoryEvents
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus
import user.UserSession

/**
 * 书架历史加载：getShelfHistory -> 标记已在书架的书并补全章节信息 -> 刷新列表
 */
class LoadShelfDataCoroutine(
    private val fragment: ShelfHistoryFragment,
    private val shelfBookIds: List<Int>?,
) {
    suspend fun run() {
        flow {
            val params = HashMap<String, String>()
            val context = fragment.requireContext()
            // 内存中没有用户信息时从本地缓存的 JSON 恢复
            if (UserSession.userBean == null) {
                val json = context.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserSession.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            // A blank UserBean is used when neither memory nor the cache holds a user, so the
            // request is still sent.
            val user = UserSession.userBean ?: UserBean()
            params["token"] = user.token
            emit(getApi().getShelfHistory(params))
        }
            .map { response ->
                val ids = shelfBookIds
                // Entries are marked and relabelled only when shelfBookIds is non-null and
                // non-empty; otherwise the server list passes through unchanged.
                if (!ids.isNullOrEmpty()) {
                    for (history in response.data.list) {
                        if (ids.contains(history.book_id)) {
                            history.existShelf = 1
                        }
                        // 有本地阅读记录时用本地的章节信息
                        if (fragment.browseHistoryMap.containsKey(history.book_id)) {
                            history.chapter =
                                (fragment.browseHistoryMap[history.book_id]?.chapter ?: 0).toString()
                            history.chapter_name =
                                fragment.browseHistoryMap[history.book_id]?.chapterName ?: ""
                            continue
                        }
                        // A missing chapter name becomes a fixed label, and no chapter prefix is
                        // added.
                        if (history.chapter_name.isNullOrEmpty()) {
                            history.chapter_name = "\u672a\u8bfb"
                            continue
                        }
                        // Chapter "5" with name "Start" becomes the first fixed character, "5",
                        // the second fixed character, a space, then "Start".
                        history.chapter_name =
                            "\u7b2c" + history.chapter + "\u7ae0 " + history.chapter_name
                    }
                }
                response.data
            }
            .flowOn(Dispatchers.IO)
            .collect { data ->
                EventBus.getDefault().post(HistoryEvents(data.list.isNotEmpty()))
                val adapter = fragment.adapter
                // This appends rather than replaces, so entries already in the adapter stay.
                adapter.histories.addAll(data.list)
                adapter.notifyDataSetChanged()
            }
    }
}
