/*
 * Sends the chosen reading preference, together with the user's token, to the server. When the
 * response code is 200, it shows a toast, stores the value under "like_type", waits two seconds
 * and refreshes the book tab on the main thread.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.BookTabFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui2.SpUtils

class SetReadLikeTask(
    private val like: Int,
    private val bean: UserBean,
    private val fragment: BookTabFragment,
) {
    suspend fun run() {
        // A request failure shows a failure toast; no save or refresh happens.
        runCatching {
            val map = HashMap<String, String>()
            map["like"] = like.toString()
            map["token"] = bean.token
            getApi().setReadingLike(map)
        }.onSuccess {
            // Any other response code is ignored, with no toast, no save and no refresh.
            if (it.code == 200) {
                fragment.showToast("设置成功")
                SpUtils.put(like, "like_type")
                // This runs outside runCatching, so a cancellation during the delay propagates
                // instead of reaching onFailure.
                delay(2000)
                withContext(Dispatchers.Main) {
                    SetReadLikeRefreshTask(fragment).run()
                }
            }
        }.onFailure {
            // A cancelled request shows no failure toast.
            if (it !is CancellationException) {
                fragment.showToast("设置失败")
            }
        }
    }
}
