/*
 * Fetches the VIP expiry for the given token and stores the VIP flag and expiry time in
 * UserSession; request failures and data that is not VipExpireTime are dropped silently.
 */
package app.novel.tasks

import com.jallenia.novel.bean.VipExpireTime
import com.jallenia.novel.net.getApi
import user.UserSession

/** 查 VIP 状态并写入 UserSession */
class VipStatusJob(private val token: String) {
    suspend fun run() {
        runCatching {
            val map = HashMap<String, String>()
            map["token"] = token
            getApi().getVipExpireTime(map)
        }.onSuccess {
            val data = it.data as? VipExpireTime ?: return@onSuccess
            UserSession.setVipStatus(data.is_vip, data.vip_expire_time)
        }
    }
}
