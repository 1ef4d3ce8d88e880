/*
 * Receives WeChat SDK responses, shows toasts and posts EventBus events. onCreate creates the API
 * object and passes it the launch intent. onNewIntent stores each later intent and passes it on,
 * so the SDK calls onResp here. For type 5, errCode chooses the toast, and 0 also posts
 * WeChatAuthEvent and RemoveAdStartFeed. For type 1, the response is read as SendAuth.Resp and its
 * code and state are posted.
 */
package com.jallenia.novel.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenia.novel.bean.RemoveAdStartFeed
import com.jallenia.novel.event.WeChatAuthEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui2.AppConfig
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2

class WXPayEntryActivity: Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false)

        // A failure here is only printed; the activity then stays open, since finish is called
        // only from onResp.
        try {
            val intent = intent
            api!!.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest intent.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        if(resp.type == 5){
            when (resp.errCode) {
                0 -> {
                    ToastUtils2.show("支付成功")
                    // errCode is always 0 in this branch, and code and state are empty.
                    EventBus.getDefault().post(WeChatAuthEvent(3, resp.errCode, "",""))
                    //去除广告
                    EventBus.getDefault().post(RemoveAdStartFeed())
                }
                -2 -> {
                    ToastUtils2.show("取消支付")
                }
                else -> {
                    ToastUtils2.show("支付失败")
                }
            }
            // Responses whose type is neither 5 nor 1 never reach a finish call and leave the
            // activity open.
            finish()
        }else if (resp.type ==  1){
            val sendResp = resp as SendAuth.Resp
            val code = sendResp.code
            // A null code is sent as an empty string, and the event is posted whatever errCode is.
            EventBus.getDefault().post(WeChatAuthEvent(1, resp.errCode, code ?: "",sendResp.state))
            finish()
        }

    }
}
