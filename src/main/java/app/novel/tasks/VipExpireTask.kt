/*
 * Fetches the VIP expiry for a token. On code 200 it stores the VIP flag and expiry in
 * UserSession, saves the updated user, posts VipExpireTimeEvent and finishes the activity on
 * Dispatchers.Main. A thrown exception or any other code leaves everything unchanged and the
 * activity open.
 */
package app.novel.tasks

import com.jallenia.novel.event.VipExpireTimeEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BuyVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserSession

class VipExpireTask(
    private val token: String,
    private val activity: BuyVipActivity
) {

    suspend fun run() {
        val result = runCatching {
            val map = HashMap<String, String>()
            map["token"] = token
            getApi().getVipExpireTime(map)
        }
        result.getOrNull()?.let { vipExpireTimeBean ->
            if (vipExpireTimeBean.code == 200) {
                val vipData = vipExpireTimeBean.data!!
                // 更新 VIP 状态
                UserSession.setVipStatus(vipData.is_vip, vipData.vip_expire_time)
                // 更新用户信息中的 VIP 到期时间
                val localUser = UserSession.getCurrentUser(activity)
                localUser.vipExpireTime = vipData.vip_expire_time
                UserSession.saveUser(activity, localUser)
                // A null expiry is posted as an empty string.
                EventBus.getDefault().post(VipExpireTimeEvent(vipData.vip_expire_time ?: ""))
                withContext(Dispatchers.Main) { VipExpireFinishTask(activity).run() }
            }
        }
    }
}
