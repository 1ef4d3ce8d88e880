/*
 * Shows the signed-in user's basic information. The user comes from UserSession.currentUser, or
 * from JSON cached in SharedPreferences when that is null, with an empty UserBean as the last
 * fallback. The id, nickname, avatar (loaded with Glide) and stored sex are then shown. The sex
 * row gets a click listener that receives this activity and its binding.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.novel.tasks.NavClickHandler
import app.ui.listener.SettingsClickListener
import app.ui2.SpUtils
import com.bumptech.glide.Glide
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityUserInformationBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import user.UserSession

class UserInformationActivity : BaseActivity<ActivityUserInformationBinding>() {

    /** Shows the sex picked in the sex dialog (the dialog stores it under "sex"). */
    class SexUpdater(private val binding: ActivityUserInformationBinding) : (String) -> Unit {
        /**
         * Writes the given text straight into sexText and keeps no state of its own.
         */
        override fun invoke(sex: String) { binding.sexText.text = sex }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_information

    override fun initData() {
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
            init()
        }
        // 获取用户信息，如果为空则尝试从缓存加载
        val userBean = UserSession.currentUser ?: run {
            val storedJson = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!storedJson.isNullOrEmpty()) {
                // The parsed user is written back into UserSession.currentUser, so later readers
                // in the session get it without parsing the JSON again.
                UserSession.currentUser = Gson().fromJson(storedJson, UserSession.UserBeanType().type)
            }
            // Falls back to a new UserBean when the cache was empty or parsed to null, so the
            // fields below are always read from a non-null object.
            UserSession.currentUser ?: UserBean()
        }

        // 设置标题栏信息
        binding.titleBar.apply {
            findViewById<TextView>(R.id.title).text = "基本信息"
            findViewById<ImageView>(R.id.ivBack).setOnClickListener(NavClickHandler(this@UserInformationActivity, 6))
        }

        // 显示用户信息
        binding.userIdText.text = userBean.id.toString()
        binding.nicknameText.text = userBean.nickname
        // 头像地址为空时显示默认头像
        val headImgUrl = userBean.headImgUrl
        Glide.with(this)
            .load(if (headImgUrl.isNullOrBlank()) 2131820581 else headImgUrl)
            .into(binding.avatarImage)
        // 显示性别信息
        binding.sexText.text = SpUtils.get("", "sex") as String

        // 性别选择点击事件
        binding.sexItem.setOnClickListener(SettingsClickListener(3, this, binding))
    }

}
