/*
 * Requests the VIP expiry for a token and saves is_vip and vip_expire_time to UserSession; an
 * exception or null data leaves the stored status unchanged.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import user.UserSession

/** VIP状态加载器 */
object VipStatusLoader {
    /** 加载VIP 状态 */
    suspend fun load(token: String) {
        runCatching {
            val map = HashMap<String, String>()
            map["token"] = token
            getApi().getVipExpireTime(map)
        }.getOrNull()?.let { apiResponse ->
            val data = apiResponse.data ?: return
            UserSession.setVipStatus(data.is_vip, data.vip_expire_time)
        }
    }
}
