/*
 * Claims the point-read reward for one reading interval and reports the result on the
 * RewardFragment. The interval is sent as "min" together with the login token. doInBackground
 * loads the user from preferences into UserSession when nothing is cached yet, then calls the API.
 * runCatching turns any thrown error into a failed result. Both the success dialog and the error
 * toast are switched to the main dispatcher.
 */
package app.shelf

import android.app.Dialog
import com.jallenia.novel.bean.PointReadRewardBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.RewardFragment
import com.google.gson.Gson
import app.ui2.DialogHelper
import user.UserSession

suspend fun ReceivePointReadRewardTask(fragment: RewardFragment, intervalTime: String) {

    suspend fun doInBackground(params: Unit?): BaseResponse<PointReadRewardBean> {
        val api = getApi()
        val context = fragment.requireContext()
        // Load the stored user from preferences if it hasn't been read yet
        if (UserSession.cachedUser == null) {
            val string = context.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserSession.cachedUser = Gson().fromJson<UserBean>(string, UserSession.UserBeanType().type)
            }
        }
        // An absent user falls back to a default UserBean's token rather than aborting the
        // request.
        val token = (UserSession.cachedUser ?: UserBean()).token
        val params = hashMapOf(
            "token" to token,
            "min" to intervalTime,
        )
        val response = api.receivePointReadReward(params)
        return response
    }

    // A CancellationException is caught here as well, and it ends up as a toast like any other
    // failure.
    val result = kotlin.runCatching { doInBackground(null) }

    suspend fun onPostExecute(fragment: RewardFragment, response: BaseResponse<PointReadRewardBean>) {
        if (response.code == 200) {
            // rewardPoint is a string: toIntOrNull turns "30" into 30 and anything unparsable into
            // 0.
            DialogHelper.showRewardDialog(
                fragment.requireActivity(),
                response.data.rewardPoint.toIntOrNull() ?: 0,
                object : Function1<Dialog, Unit> {
                    override fun invoke(dialog: Dialog) {
                        fragment.loadRewardData()
                    }
                }
            )
        } else {
            fragment.showToast(response.msg)
        }
    }

    // The gold dialog is built on the main thread whichever dispatcher the caller launched this on.
    if (result.isSuccess) kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { onPostExecute(fragment, result.getOrThrow()) }
    else kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { fragment.showToast(result.exceptionOrNull()?.message ?: result.exceptionOrNull().toString()) }
}
