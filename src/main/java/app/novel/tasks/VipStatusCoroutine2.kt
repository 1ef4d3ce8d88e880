/*
 * Fetches the VIP expiry for the given token and stores the VIP flag and expiry time in
 * UserSession.
 */
package app.novel.tasks

import com.jallenia.novel.bean.VipExpireTime
import com.jallenia.novel.net.getApi
import user.UserSession

class VipStatusCoroutine2(private  val token: String) {
    suspend operator fun invoke(){
        kotlin.runCatching {
            val params = HashMap<String,String>()
            params["token"] = token
            getApi().getVipExpireTime(params)
        }.onSuccess {
            // When data is null, the session is left as it was. A failed request also leaves it
            // unchanged.
            val vipExpireTime: VipExpireTime = it.data ?: return@onSuccess
            UserSession.setVipStatus(
                vipExpireTime.is_vip,vipExpireTime.vip_expire_time
            )
        }

    }
}
