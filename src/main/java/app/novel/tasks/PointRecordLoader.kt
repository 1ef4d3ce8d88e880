/*
 * Loads the user's point records for PointRecordActivity and shows either the list or an empty
 * layout. load first makes sure UserSession holds a user, restoring one from a JSON copy in shared
 * preferences when memory has none. It then requests up to 300 records with that user's token and
 * appends them to activity.records. Finally it hands the view update to the main thread.
 */
package app.novel.tasks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.PointRecordActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession

class PointRecordLoader(private val activity: PointRecordActivity) {

    suspend fun load() {
        val response = try {
            val api = getApi()
            // 内存中没有用户信息时从本地缓存读取
            if (UserSession.currentUser == null) {
                val userInfoBeanJson = activity.getSharedPreferences(
                    "user_info_bean_json",
                    Context.MODE_PRIVATE
                ).getString(
                    "user_info_bean_json", ""
                )
                // A missing or empty stored string leaves currentUser null. Malformed JSON throws,
                // is caught below and ends load.
                if (!userInfoBeanJson.isNullOrEmpty()) {
                    val userBean: UserBean =
                        Gson().fromJson(userInfoBeanJson, UserSession.UserBeanType().type)
                    UserSession.currentUser = userBean
                }
            }

            val params: HashMap<String, String> = HashMap()
            // When there is still no user, the token comes from a freshly built UserBean, so the
            // request is sent anyway.
            params["token"] = (UserSession.currentUser ?: UserBean()).token
            params["pageSize"] = "300"
            api.pointRecord(params)
        } catch (e: Throwable) {
            // Failures are only printed, so the screen gets no toast and keeps its current
            // records.
            e.printStackTrace()
            return
        }

        if (response.code == 200) {
            // Records are appended to whatever the list already holds, so repeated loads
            // accumulate.
            activity.records.addAll(response.data)
            withContext(Dispatchers.Main) { PointRecordEmptyUpdater(activity).update() }
        } else {
            activity.showToast(response.msg)
        }
    }

    private class PointRecordEmptyUpdater(private val activity: PointRecordActivity) {

        fun update() {
            if (activity.records.isEmpty()) {
                // 列表为空时显示空布局
                val adapter = activity.adapter
                // If the adapter is not yet attached to a RecyclerView, no empty layout is shown.
                val recyclerView = adapter.recyclerViewOrNull ?: return
                val emptyView = LayoutInflater
                    .from(recyclerView.context)
                    .inflate(R.layout.layout_empty, recyclerView, false)

                // setEmptyView wraps the view in the adapter's empty container and shows it in place of the list.
                adapter.setEmptyView(emptyView)
            } else {
                activity.adapter.notifyDataSetChanged()
            }
        }
    }

}
