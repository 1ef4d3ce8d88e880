/*
 * Handles a click on the sign-in view of the RewardFragment. A logged-in user who has not signed
 * in today gets a doSign request on the IO dispatcher. A user who has already signed in gets a
 * toast, and a logged-out user is sent to ChooseLoginMethodActivity. The request follows the same
 * doInBackground, runCatching and onPostExecute path as the reward tasks. The success dialog's
 * callback posts SignSuccessEvent before it reloads the reward data.
 */
package app.shelf

import android.app.Dialog
import android.view.View
import com.jallenia.novel.bean.ReceivePointBean
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.SignSuccessEvent
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.fragment.RewardFragment
import com.google.gson.Gson
import app.ui2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserSession

class SignInClickHandler(
    private val fragment: RewardFragment,
    private val rewardBean: RewardBean,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val fragment = this.fragment
        val isLoggedIn = UserSession.isLoggedIn(fragment.requireContext())
        if (isLoggedIn) {
            // Only this flag, on the bean passed in at construction, decides whether a request is
            // sent; it is not re-read from the server here.
            if (!rewardBean.todaySign) {
                // launch is the kotlinx.coroutines extension on CoroutineScope, so the fragment
                // serves as the scope. Dispatchers.IO keeps the preference read and the network
                // call off the main thread.
                fragment.launch(Dispatchers.IO) {

                    suspend fun doInBackground(params: Unit?): BaseResponse<ReceivePointBean> {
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
                        // Without a cached or stored user, a default UserBean supplies the token.
                        val token = (UserSession.cachedUser ?: UserBean()).token
                        val params = hashMapOf(
                            "token" to token
                        )
                        val response = api.doSign(params)
                        return response
                    }

                    val result = kotlin.runCatching { doInBackground(null) }

                    suspend fun onPostExecute(response: BaseResponse<ReceivePointBean>) {
                        if (response.code == 200) {
                            // Only the dialog is moved to the main dispatcher. The receivePoint
                            // string becomes its count: "5" gives 5 and unparsable text gives 0.
                            withContext(Dispatchers.Main) {
                                DialogHelper.showRewardDialog(
                                    fragment.requireActivity(),
                                    response.data.receivePoint.toIntOrNull() ?: 0,
                                    object : Function1<Dialog, Unit> {
                                        override fun invoke(dialog: Dialog) {
                                            // sign-in succeeded
                                            EventBus
                                                .getDefault()
                                                .post(SignSuccessEvent())
                                            fragment.loadRewardData()
                                        }
                                    }
                                )
                            }
                        } else {
                            fragment.showToast(response.msg)
                        }
                    }

                    if (result.isSuccess) {
                        val response = result.getOrThrow()
                        onPostExecute(response)
                    } else {
                        // Any exception, cancellation included, lands here. The message is toasted
                        // and the reward data reloaded on the main thread, so the sign-in state
                        // shown is refreshed after a failure.
                        val error = result.exceptionOrNull()
                        withContext(Dispatchers.Main) {
                            fragment.showToast(error?.message ?: error.toString())
                            fragment.loadRewardData()
                        }
                    }

                }
            } else {
                // Shown when the bean already records a sign-in for today.
                fragment.showToast("\u4eca\u5929\u5df2\u7ecf\u7b7e\u5230\u8fc7\u4e86\u5662~")
            }
        } else {
            // The login screen is opened with the extra "toast" and the code 2.
            ChooseLoginMethodActivity.Navigator.start(
                fragment.requireContext(),
                "toast",
                2
            )
        }
    }
}
