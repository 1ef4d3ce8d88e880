/*
 * Requests a verification code for the phone number typed in ChooseLoginMethodActivity, tagged
 * with channel, version and client from AppConfig. A response code of 200 opens VerityCodeActivity
 * with the activity's actions, golds and the number. Any other code shows the server's message,
 * and any thrown error shows a network-failure toast.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import com.jallenia.novel.net.getApi
import app.ui2.AppConfig

class SendMobileCodeCoroutine(
    private val activity: ChooseLoginMethodActivity
) {
    suspend operator fun invoke() {
        runCatching {
            getApi().sendMobileCode(
                hashMapOf(
                    "channel" to AppConfig.channel,
                    "version" to AppConfig.version,
                    "appClient" to AppConfig.appClient,
                    "mobile" to activity.dataBinding.inputEdit.text.toString()
                )
            )
        }.onSuccess {
            if (it.code == 200) {
                val intent = Intent(activity, VerityCodeActivity::class.java)
                intent.putExtra("actions", activity.actions)
                intent.putExtra("golds", activity.golds)
                // The number is read from the input again here, so it reflects the field when the
                // response arrives, not when the request was sent.
                intent.putExtra("phone_number_key", activity.dataBinding.inputEdit.text.toString())
                activity.startActivity(intent)
            } else {
                activity.showToast(it.msg)
            }
        }.onFailure {
            activity.showToast("发送验证码失败~请检查网络后重试")
        }
    }
}
