/*
 * Fetches the user's wallet data on the IO dispatcher and publishes it through walletLiveData.
 * Before the request, it restores the session user from JSON in shared preferences if none is held
 * in memory. It then sends that user's token.
 */
package com.jallenia.novel.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.bean.UserWalletBean
import com.jallenia.novel.net.getApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession

class UserViewModel : ViewModel() {

    val walletLiveData = MutableLiveData<UserWalletBean>()

    /** 加载钱包数据 */
    fun loadUserWallet(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from restoring, parsing or the request is caught here, and nothing is
            // posted.
            runCatching {
                val api = getApi()

                // 补充恢复 currentUser
                if (UserSession.currentUser == null) {
                    val prefs = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                    val json = prefs.getString("user_info_bean_json", "")
                    if (!json.isNullOrEmpty()) {
                        val gson = Gson()
                        UserSession.currentUser = gson.fromJson(json, object : TypeToken<UserBean>() {}.type)
                    }
                }

                // With no user stored, a default UserBean supplies the token.
                val token = (UserSession.currentUser ?: UserBean()).token

                val params = hashMapOf("token" to token)
                api.myPoint(params)
            }.onSuccess { resp ->
                if (resp.code == 200) {
                    // postValue is used because this code runs off the main thread. Responses
                    // without code 200 are ignored.
                    walletLiveData.postValue(resp.data)
                }
            }
        }
    }
}
