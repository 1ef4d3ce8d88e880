/*
 * Acts on a payment-parameters response for a gift reward. On code 200, a points reward closes the
 * dialog, posts the reduced point balance through EventBus and grants the book free reading time;
 * otherwise the returned WeChat pay fields fill a PayReq that is sent through the WeChat SDK. Any
 * other code shows the response message as a toast.
 */
package app.novel.tasks

import android.os.SystemClock
import android.util.Log
import com.jallenia.novel.bean.GiftPayData
import com.jallenia.novel.bean.UserWalletBean
import com.jallenia.novel.event.LeftMoneyChangedEvent
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.network.JsonMapper
import org.greenrobot.eventbus.EventBus
import app.ui2.AppConfig
import app.ui2.AppContextHolder
import app.ui2.SpUtils

class ReadBookPayResultTask(
    private val response: BaseResponse<GiftPayData>,
    private val activity: ReadBookActivity
) {

    fun run() {
        val baseResponse = response
        if (baseResponse.code == 200) {
            if (activity.rewardEvent?.isPoint == 1) { // 积分打赏
                activity.showToast("打赏成功")
                activity.rewardDialog.close()
                // 记录获得的免费时长，每个礼物十分钟
                val freeTime = (activity.rewardEvent?.giftNum ?: 0) * 10 * 60 * 1000
                val allWalletJsonStr = SpUtils.get("", "user_wallet")
                var allWalletBeans: UserWalletBean? = null
                // Without a stored wallet string the wallet stays null, so the current point
                // balance below is treated as 0.
                if (allWalletJsonStr != null && allWalletJsonStr.toString().isNotEmpty()) {
                    allWalletBeans = JsonMapper.getGson().fromJson<UserWalletBean>(
                        allWalletJsonStr.toString(), UserWalletBean::class.java
                    )
                }
                val currentPoins = allWalletBeans?.point?.currentPoint ?: 0
                // 我的钱包剩余积分 = 剩余积分－打赏积分
                val leftPoint = currentPoins - ((activity.rewardEvent?.giftNum ?: 0) * 1000)
                EventBus.getDefault().post(LeftMoneyChangedEvent(leftPoint.toString()))
                // 获取当前开机至今的时间+免费时长
                val currentTime = SystemClock.elapsedRealtime() + freeTime
                activity.bookViewModel.addBookFreeEndTime(activity.bookIdValue, currentTime)
            } else {  // 微信支付打赏
                val req = PayReq()
                val payData = baseResponse.data?.payData
                req.appId = payData?.appid
                req.nonceStr = payData?.noncestr
                req.packageValue = payData?.packageName
                req.partnerId = payData?.partnerid
                req.prepayId = payData?.prepayid
                req.sign = payData?.sign
                req.timeStamp = payData?.timestamp.toString()
                val api = WXAPIFactory.createWXAPI(
                    AppContextHolder.applicationProvider.getApplication(), AppConfig.wxAppId, true
                )
                // 将该app注册到微信
                api.registerApp(AppConfig.wxAppId)
                // The pay request is sent only when the response supplied an app id.
                req.appId?.let {
                    Log.e("sj==pay", it)
                    api.sendReq(req)
                }
                activity.pendingAction = 0
            }
        } else {
            activity.showToast(baseResponse.msg.toString())
        }
    }
}
