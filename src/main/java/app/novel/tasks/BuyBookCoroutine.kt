/*
 * Asks the server for a purchase order for the reading activity's current book. On a 200 response
 * it copies the returned payment fields into a WeChat PayReq and sends it through the WeChat SDK.
 * Other codes show the server's message, and a request that throws leads to no action.
 */
package app.novel.tasks

import android.util.Log
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui2.AppConfig
import app.ui2.AppContextHolder
import app.ui2.SpUtils

suspend fun buyBookCoroutine(
    activity: ReadBookActivity,
    token: String,
) {
    val result = runCatching {
        val map = HashMap<String, String>()
        map["bookId"] = activity.bookIdValue.toString()
        map["token"] = token
        map["payType"] = "1"
        // The stored value is cast to String inside runCatching, so a failed cast ends the request
        // like any other error.
        map["oaid"] = SpUtils.get("", "appOaid") as String
        getApi().buyBook(map)
    }
    result.onSuccess {
        if (it.code == 200) {
            val req = PayReq()
            req.appId = it.data?.payData?.appid
            req.nonceStr = it.data?.payData?.noncestr
            req.packageValue = it.data?.payData?.packageName
            req.partnerId = it.data?.payData?.partnerid
            req.prepayId = it.data?.payData?.prepayid
            req.sign = it.data?.payData?.sign
            req.timeStamp = it.data?.payData?.timestamp.toString()
            val msgApi = WXAPIFactory.createWXAPI(AppContextHolder.application, AppConfig.wxAppId, true)
            // The app is registered with the SDK before sendReq, and that order is needed for the
            // request to go out.
            msgApi.registerApp(AppConfig.wxAppId)
            val appId = req.appId
            // The request is only sent when the response carried an appid.
            if (appId != null) {
                Log.e("sj==pay", appId)
                msgApi.sendReq(req)
            }
            // This is set for every 200 response, whether or not a request was sent.
            activity.pendingAction = 1
        } else {
            activity.showToast(it.msg.toString())
        }
    }
}
