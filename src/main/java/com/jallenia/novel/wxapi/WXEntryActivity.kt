/*
 * Receives WeChat SDK callbacks for message-send and login requests and relays their results over
 * EventBus. initView creates and registers the API object, then hands it the launch intent.
 * onNewIntent hands over later intents the same way, so the SDK calls onReq or onResp on this
 * activity. onResp turns a send result into a ShareResultEvent and a login code into a
 * BindWechatEvent, then closes the activity.
 */
package com.jallenia.novel.wxapi

import android.content.Intent
import android.util.Log
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityWxBinding
import com.jallenia.novel.event.BindWechatEvent
import com.jallenia.novel.ui.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jallenia.novel.event.ShareResultEvent
import app.ui2.AppConfig
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : BaseActivity<ActivityWxBinding>(), IWXAPIEventHandler {

    //IWXAPI 是第三方app和微信通信的openapi接口
    private var api: IWXAPI? = null

    override fun getLayoutId(): Int = R.layout.activity_wx

    override fun initView() {
        Log.e("wxdebug", "WXEntryActivity onCreate")
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true)
        //将应用的appId注册到微信
        api!!.registerApp(AppConfig.wxAppId)
        // Passing this as the handler makes the SDK deliver the parsed request or response to
        // onReq or onResp.
        api!!.handleIntent(intent, this);
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("wxdebug", "WXEntryActivity onNewIntent")
        api!!.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq) {
        Log.e("wxdebug", "WXEntryActivity onReq:$req")
    }

    override fun onResp(resp: BaseResp) {
        // Posted whatever errCode is, so the event carries no success or failure detail.
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(ShareResultEvent())
        } else if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val sendResp = resp as SendAuth.Resp
            // When code is null nothing is posted, but the activity still finishes.
            if (sendResp.code != null) {
                EventBus.getDefault().post(BindWechatEvent(sendResp.code))
            }
        }
        // Every response closes the activity, including types neither branch handles.
        finish()
    }


}
