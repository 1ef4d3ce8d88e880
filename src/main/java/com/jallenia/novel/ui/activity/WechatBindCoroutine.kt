/*
 * Binds a WeChat account for ChooseLoginMethodActivity. It sends the auth code and the device
 * model to doBindWechat. On a 200 response it saves the user, posts login, reward-refresh and
 * read-progress events, records the login type, starts the VIP status check and opens the screen
 * named by actions. Other responses and failures become toasts.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import android.os.Build
import app.novel.tasks.vipStatusCoroutine
import app.ui2.SpUtils
import com.jallenia.novel.event.BindWechatEvent
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.event.RefreshRewardFragmentEvent
import com.jallenia.novel.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import user.UserSession
import java.util.HashMap
import java.util.concurrent.CancellationException

suspend fun ChooseLoginMethodActivity.bindWechatAccount(authResp: BindWechatEvent) {
    // runCatching also catches CancellationException, which is why onFailure filters it.
    runCatching {
        val params = HashMap<String, String>()
        params["code"] = authResp.code
        params["model"] = Build.MODEL
        getApi().doBindWechat(params)
    }.onSuccess {
        // Any code other than 200 shows the server's msg instead.
        if (it.code == 200) {
            UserSession.saveUser(this@bindWechatAccount, it.data)
            // ChooseLoginMethodActivity handles IsLoginEvent by finishing itself.
            EventBus.getDefault().post(IsLoginEvent())
            EventBus.getDefault().post(RefreshRewardFragmentEvent())
            EventBus.getDefault().post(ReadProgressEvent(UserSession.getReadTime().time))
            // ChooseLoginMethodActivity.initView reads this key to decide whether iconFirst is
            // visible.
            SpUtils.put(true, "lastLoginType")
            this@bindWechatAccount.launch(Dispatchers.IO) { vipStatusCoroutine(it.data.token, this@bindWechatAccount) }
            // The value "nothing", like any other unmatched value, starts no screen.
            when (actions) {
                "buy_vip" -> {
                    startActivity(Intent(this@bindWechatAccount, BuyVipActivity::class.java))
                }
                "mine_gold" -> {
                    startActivity(Intent(this@bindWechatAccount, MineGoldActivity::class.java))
                }
                "feed_back"->{
                    startActivity(Intent(this@bindWechatAccount, FeedBackActivity::class.java))
                }
            }
        } else {
            showToast(it.msg)
        }
    }.onFailure { e ->
        if (e !is CancellationException || !e.toString().contains("cancelled")) {
            showToast(e.toString())
        }
    }
}
