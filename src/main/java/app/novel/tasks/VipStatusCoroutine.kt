package app.novel.tasks

import com.jallenia.novel.bean.VipExpireTime
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession

/**
 * The activity is finished only when a response with data arrives; otherwise the user stays on
 * this screen.
 */
suspend fun vipStatusCoroutine(token:String,activity: ChooseLoginMethodActivity)
{
    var vipStatusResponse: BaseResponse<VipExpireTime>? = null
    try {
        var map = HashMap<String, String>()
        map["token"] = token
        vipStatusResponse = getApi().getVipExpireTime(map)
    } catch (e: Throwable) {
        // a failed request leaves the vip status unchanged
    }

    if (vipStatusResponse?.data != null) {
        UserSession.setVipStatus(
            vipStatusResponse.data.is_vip,
            vipStatusResponse.data.vip_expire_time
        )

        // finish() must run on the main thread, and this function may be called from a background
        // dispatcher.
        withContext(Dispatchers.Main) {
            activity.finish()
        }
    }
}
