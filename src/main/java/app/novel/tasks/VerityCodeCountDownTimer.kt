/*
 * Runs a 60-second countdown on the verification-code button, showing the remaining seconds each
 * second, then turns the button into a resend control. A resend calls sendMobileCode on the IO
 * dispatcher; on a 200 reply it switches to the main thread, shows a toast, and stores and starts
 * a fresh timer on the activity, so the countdown cycle repeats.
 */
package app.novel.tasks

import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import app.ui2.AppConfig
import app.ui2.throttleClick
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.VerityCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerityCodeCountDownTimer(
	private val activity: VerityCodeActivity
) : CountDownTimer(60000L, 1000L) {
	companion object {
		const val INITIAL_VALUE: Int = 0
	}

	override fun onTick(millisUntilFinished: Long) {

		activity.binding.submitText.text =
			"${(millisUntilFinished / 1000).toInt()}秒后重新获取"
		// Each tick re-registers throttleClick on the button with a 2000 ms interval and a toast
		// asking the user to retry later.
		throttleClick(2000L, activity.binding.submitText) { activity.showToast("请稍后重试") }
	}

	override fun onFinish() {

		activity.binding.submitText.setTextColor(Color.parseColor("#008AFF"))
		activity.binding.submitText.text = "重新获取验证码"
		activity.binding.submitText.setOnClickListener {
			// Request a new code off the main thread; results are shown on the main thread
			activity.lifecycleScope.launch(Dispatchers.IO) {
				SendMobileCodeCoroutine(activity).send()
			}
		}
	}

	class SendMobileCodeCoroutine(
		private val activity: VerityCodeActivity
	) {
		suspend fun send() {
			runCatching {
				val callHashMap = HashMap<String, String>().apply {
					this["channel"] = AppConfig.channel
					this["version"] = AppConfig.version
					this["appClient"] = AppConfig.appClient
					// A null phone number is sent as an empty string.
					this["mobile"] = activity.phoneNumber ?: ""
				}

				getApi().sendMobileCode(callHashMap)
			}.onSuccess {
				withContext(Dispatchers.Main) {
					if (it.code == 200) {
						activity.showToast("发送验证码成功~")

						activity.binding.submitText.setTextColor(Color.parseColor("#008AFF"))
						activity.timer =
							VerityCodeCountDownTimer(activity)
						activity.timer.start()
					} else {
						activity.showToast("发送验证码失败~" + it.msg)
					}
				}

			}.onFailure {
				activity.showToast("发送验证码失败~请检查网络后重试")
			}
		}
	}
}
