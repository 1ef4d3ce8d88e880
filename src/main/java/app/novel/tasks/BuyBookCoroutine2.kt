/*
 * Asks the server to create a book purchase order with payType "1" and, when it answers with code
 * 200, copies the returned payData into a WeChat PayReq and passes it to the WeChat SDK. Any other
 * code shows the server message as a toast. An exception thrown while the request is built or sent
 * is held by runCatching, so nothing is shown to the user.
 */
package app.novel.tasks

import android.util.Log
import app.ui2.AppConfig
import app.ui2.AppContextHolder
import app.ui2.SpUtils
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.NovelDetailActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BuyBookCoroutine2(
    private val activity: NovelDetailActivity,
    private val token: String?
) {
    //微信支付
    suspend operator fun invoke() {
        kotlin.runCatching {
            val params = HashMap<String, String>()
            params["bookId"] =activity.bookId.toString()
            // A null token still produces a value here: Kotlin's toString on null gives the text
            // "null".
            params["token"] = token.toString()
            params["payType"] = "1"
            // The cast throws if the stored value is not a String, which ends the call before any
            // order is requested.
            params["oaid"] = SpUtils["", "appOaid"] as String
            getApi().buyBook(params)
        }.onSuccess {
            if (it.code == 200) {
                val req = PayReq().apply {
                    appId = it.data?.payData?.appid
                    partnerId = it.data?.payData?.partnerid
                    prepayId = it.data?.payData?.prepayid
                    nonceStr = it.data?.payData?.noncestr
                    // When payData or its timestamp is missing, this becomes the text "null"
                    // rather than null.
                    timeStamp = it.data?.payData?.timestamp.toString()
                    packageValue = it.data?.payData?.packageName
                    sign = it.data?.payData?.sign
                }
                val mWxApi = WXAPIFactory.createWXAPI(AppContextHolder.getApplication(), AppConfig.wxAppId,true)
                // The app id must be registered with the SDK before sendReq.
                mWxApi.registerApp(AppConfig.wxAppId)
                // The payment request is sent only when appId is present; without it the call ends
                // silently.
                req.appId?.let { it1 ->
                    Log.e("sj==pay", it1)
                    mWxApi.sendReq(req)
                }

            } else {
                activity.showToast(it.msg.toString())
            }
        }

    }


}
