/*
 * Starts a purchase of the first selected shelf book, running BuyBookTask on the IO dispatcher
 * with the current user's token. If UserSession holds no user, it first restores one from the JSON
 * saved in shared preferences.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.bean.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.bean.LocalShelfBook
import app.novel.tasks.BuyBookTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession

class BookManageLoadBookLambda(private val activity: BookManageActivity) : () -> Unit {
    override fun invoke() {
        // Needs a non-empty selection whose first item is a LocalShelfBook. An empty selection
        // fails at get(0), and another item type fails at the cast.
        val bookId = (activity.adapter.selectedShelves.get(0) as LocalShelfBook).bookID
        // Restore the cached user from preferences when it is not loaded yet
        if (UserSession.currentUser == null) {
            val data = activity.getSharedPreferences("user_info_bean_json", android.content.Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!data.isNullOrEmpty()) {
                UserSession.currentUser =
                    Gson().fromJson<UserBean>(
                        data,
                        object : TypeToken<UserBean>() {}.type
                    )
            }
        }
        // When nothing was stored, a newly built UserBean supplies the token passed to the task.
        val token = (UserSession.currentUser ?: UserBean()).token
        activity.launch(Dispatchers.IO) { BuyBookTask(bookId, token, activity).run(this) }
    }
}
