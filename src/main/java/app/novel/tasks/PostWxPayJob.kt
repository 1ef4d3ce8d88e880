/*
 * Creates a WeChat Pay order for the chosen VIP config and, on success, opens the WeChat payment
 * flow through the OpenSDK. The network call runs in the caller's context inside runCatching. Both
 * outcomes switch to the main dispatcher before touching the UI, and a non-200 code or a thrown
 * error ends in a toast instead of a payment.
 */
package app.novel.tasks

import android.text.TextUtils
import android.util.Log
import app.ui2.AppConfig
import app.ui2.AppContextHolder
import app.ui2.SpUtils
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 微信支付：创建订单并拉起微信支付 */
class PostWxPayJob(
    private val vipConfigId: String,
    private val activity: BuyVipActivity
) {
    suspend fun run() {
        runCatching {
            getApi().buyVipWechat(
                hashMapOf<String, String>(
                    "vipConfigId" to vipConfigId,
                    "oaid" to (SpUtils.get("", "appOaid") as String)
                )
            )
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 200) {
                    val payRequest = PayReq().apply {
                        appId = response.data.appid
                        nonceStr = response.data.noncestr
                        packageValue = response.data.packageName
                        partnerId = response.data.partnerid
                        prepayId = response.data.prepayid
                        sign = response.data.sign
                        timeStamp = response.data.timestamp.toString()
                    }
                    val wxapi = WXAPIFactory.createWXAPI(
                        AppContextHolder.ApplicationProvider.getApplication(),
                        AppConfig.wxAppId,
                        true
                    )
                    // The app id is registered with the SDK before sendReq so that WeChat accepts
                    // the request.
                    wxapi.registerApp(AppConfig.wxAppId)
                    // No request is sent when the response carries no appid.
                    payRequest.appId?.let {
                        Log.e("sj==pay", it)
                        wxapi.sendReq(payRequest)
                    }
                } else {
                    // Shows the server's message when there is one; otherwise a generic
                    // server-error toast.
                    if (!TextUtils.isEmpty(response.msg)) {
                        activity.showToast(response.msg)
                    } else {
                        activity.showToast("请求服务器异常")
                    }
                }
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                activity.showToast("请求失败，请检查网络")
            }
        }
    }
}
