/*
 * Starts a paid book purchase: sends the book id, token, a fixed payType of "1" and a stored OAID
 * to buyBook, and on a 200 response builds a WeChat PayReq from the GiftPayData payload. The
 * request is then sent through a freshly created and registered WXAPI. Any other code shows the
 * server message as a toast.
 */
package app.novel.tasks

import android.util.Log
import com.jallenia.novel.bean.GiftPayData
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BookManageActivity
import app.ui2.AppConfig
import app.ui2.AppContextHolder
import app.ui2.SpUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope

class BuyBookTask(
    private val bookId: Int,
    private val token: String,
    private val activity: BookManageActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val params = HashMap<String, String>().apply {
                this["bookId"] = bookId.toString()
                this["token"] = token.toString()
                this["payType"] = "1"
                // The cast to String throws for any other stored value; the throw lands in
                // runCatching before any request goes out.
                this["oaid"] = SpUtils.get("", "appOaid") as String
            }
            getApi().buyBook(params)
        }.onSuccess { baseResponse ->
            if (baseResponse!!.code == 200) {
                val payReq = PayReq().apply {
                    // Each field casts data again; a null data or payData leaves that field null.
                    appId = (baseResponse.data as GiftPayData?)?.payData?.appid
                    nonceStr = (baseResponse.data as GiftPayData?)?.payData?.noncestr
                    packageValue = (baseResponse.data as GiftPayData?)?.payData?.packageName
                    partnerId = (baseResponse.data as GiftPayData?)?.payData?.partnerid
                    prepayId = (baseResponse.data as GiftPayData?)?.payData?.prepayid
                    sign = (baseResponse.data as GiftPayData?)?.payData?.sign
                    // A missing timestamp becomes the string "null" through Kotlin's nullable
                    // toString.
                    timeStamp = (baseResponse.data as GiftPayData?)?.payData?.timestamp.toString()
                }
                val api = WXAPIFactory.createWXAPI(AppContextHolder.Holder.getApplication(), AppConfig.WX_APP_ID, true)
                api.registerApp(AppConfig.WX_APP_ID)
                // The request is only sent when an appId came back in the payload.
                payReq.appId?.let {
                    Log.e("sj==pay", it)
                    api.sendReq(payReq)
                }
            } else {
                // A null msg is shown as the text "null".
                activity.showToast(baseResponse!!.msg.toString())
            }
        }
    }
}
