/*
 * Fetches a book's ad-free price and applies the result to the reading activity. Any exception
 * from building or sending the request becomes null, and the method then returns without doing
 * anything. Code 200 copies the pay status, price and brief into activity fields, and fills in the
 * author when none is known yet. Code 201 restores the cached user, starts a background
 * ReadBookDeleteTask when a token exists, and shows the tips dialog on the main thread. Other
 * codes are ignored.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserSession

class AdFreePriceCoroutine(private val activity: ReadBookActivity, private val token: String?) {

    suspend operator fun invoke() {
        val response = runCatching {
            val map = HashMap<String, String>().apply {
                put("bookId", activity.bookIdValue.toString())
                // The token key is left out of the map entirely when the token is null or empty,
                // so it is never sent blank.
                if (!token.isNullOrEmpty()) {
                    put("token", token)
                }
            }
            getApi().getBookAdFreePrice(map)
        }.getOrNull()
        response?.run {
            if (code == 200) {
                activity.purchaseState = data.pay_status
                activity.bookTypeTag = data.price
                activity.bookSourceTag = data.brief
                // Only the first known author is kept, and the label refresh happens only when the
                // author field actually changes.
                if (activity.author.isNullOrEmpty()) {
                    activity.author = data.author
                    withContext(Dispatchers.Main) {
                        AdFreePriceAuthorCoroutine(activity).invoke()
                    }
                }

            } else if (code == 201) {
                // Load the cached user from preferences if it is not in memory yet
                if (UserSession.currentUser == null) {
                    val string = activity.getSharedPreferences("user_info_bean_json", 0)
                        .getString("user_info_bean_json", "")
                    if (!string.isNullOrEmpty()) {
                        UserSession.currentUser = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
                    }
                }
                // The fallback to an empty UserBean and then to an empty string makes a missing
                // user or token skip the delete.
                val token = (UserSession.currentUser ?: UserBean()).token ?: ""
                if (token.isNotEmpty()) {
                    // The delete is launched as its own IO coroutine, so showing the dialog does
                    // not wait for it.
                    activity.launch(Dispatchers.IO) {
                        ReadBookDeleteTask(activity, token).delete()
                    }
                }
                withContext(Dispatchers.Main) {
                    AdFreePriceTipsCoroutine(response, activity).invoke()
                }
            }
        }
    }
}
