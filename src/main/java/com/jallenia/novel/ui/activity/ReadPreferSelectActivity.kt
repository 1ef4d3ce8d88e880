/*
 * Lets the user pick a reading preference and save it to the server. initView reads the stored
 * like_type value, marks the matching option views as selected, and gives click listeners to the
 * two option rows and the save button, each listener receiving the binding and this activity.
 * SetLikeTypeRequest sends likeType with the session token. On code 200 it stores likeType
 * locally, shows a success toast and posts ChangeReadPerfEvent; otherwise it shows the server's
 * message. likeType is a public var that those listeners can reach through the activity.
 */
package com.jallenia.novel.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.novel.R
import com.jallenia.novel.event.ChangeReadPerfEvent
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityReadPreferBinding
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import app.ui.listener.SettingsClickListener
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.DialogActionClickListener
import app.novel.tasks.ReadSettingClickListener
import toast.ToastUtils2
import kotlin.coroutines.cancellation.CancellationException
import user.UserSession
import app.ui2.SpUtils

/**
 * 首选项
 */
class ReadPreferSelectActivity : BaseActivity<ActivityReadPreferBinding>() {

    override fun getLayoutId() = R.layout.activity_read_prefer
   
    companion object {
        const val DEFAULT_FLAG5 = 0
    }
    /**
     * 0 selects nothing in initView; 1 and 2 select the male and female option views.
     */
    var likeType = 0

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)

            init()
        }
        dataBinding.apply {
            topView.findViewById<TextView>(R.id.toolbar_title).text = "阅读喜好"
            val ivBack = topView.findViewById<ImageView>(R.id.iv_back)
            ivBack.setOnClickListener(ActivityClickHandler(this@ReadPreferSelectActivity, 5))
            // A missing value or one that is not an Int falls back to 0.
            likeType = (SpUtils.get(0, "like_type") as? Int) ?: 0
            val ll2 = ll2
            val ll3 = ll3
            // Any value other than 1 or 2, including 0, leaves every option unselected.
            when (likeType) {
                1 -> {
                    llMale.isSelected = true
                    tvMale.isSelected = true
                    // Case 1 also marks ll3, and case 2 marks ll2.
                    ll3.isSelected = true
                }

                2 -> {
                    llFemale.isSelected = true
                    tvFemale.isSelected = true
                    ll2.isSelected = true
                }
            }

            ll3.setOnClickListener(DialogActionClickListener(1, this, this@ReadPreferSelectActivity))
            ll2.setOnClickListener(SettingsClickListener(2, this, this@ReadPreferSelectActivity))
            btnSaveSetting.setOnClickListener(ReadSettingClickListener(1, this, this@ReadPreferSelectActivity))
        }

    }

    override fun initData() {
    }

    /**
     * Any exception, including a bad cached JSON, is caught by runCatching, printed and reported
     * with a toast; cancellation is passed on.
     */
    suspend fun SetLikeTypeRequest() {
        // runCatching covers both the cache read and the network call, so a failure in either goes
        // to onFailure.
        val result = runCatching {
            // 内存中无用户信息时从本地缓存读取
            if (UserSession.userBean == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                val string = getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                // A missing or empty cache leaves userBean null, so the request below uses the
                // token of a newly built UserBean.
                if (!string.isNullOrEmpty()) {
                    // Malformed JSON throws here and is reported by onFailure as "设置失败".
                    UserSession.userBean = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
                }
            }
            getApi().setLikeType(
                hashMapOf(
                    "token" to (UserSession.userBean ?: UserBean()).token,
                    "like" to likeType.toString()
                )
            )
        }
        result.onSuccess {
            // like_type is written only on code 200, so after any other outcome the stored value
            // still holds the previous choice.
            if (it.code == 200) {
                SpUtils.put(likeType, "like_type")
                ToastUtils2.show("设置成功")
                org.greenrobot.eventbus.EventBus.getDefault().post(ChangeReadPerfEvent())
            } else {
                showToast(it.msg)
            }
        }.onFailure {
            // runCatching also catches CancellationException, so it is rethrown here to keep
            // coroutine cancellation working.
            if (it is CancellationException) throw it
            it.printStackTrace()
            ToastUtils2.show("设置失败")
        }
    }
}
