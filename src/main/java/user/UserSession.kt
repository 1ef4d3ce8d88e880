/*
 * Keeps the signed-in user's state. The UserBean lives in an in-memory cache backed by a private
 * SharedPreferences JSON entry, while read time, wallet, VIP status and like type go through
 * SpUtils. getCurrentUser loads the cache lazily and never returns null, so the login check is
 * just whether the token is empty. isVip trusts a stored status flag first and otherwise compares
 * the expiry string with the clock. logout removes the stored keys, posts a LogoutEvent and clears
 * the cache last.
 */
package user

import android.content.Context
import android.util.Log
import app.ui2.SpUtils
import app.ui2.AppContextHolder
import com.jallenia.novel.bean.ReadTimeBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.bean.UserWalletBean
import com.jallenia.novel.event.LogoutEvent
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import util.DateUtils
import app.network.JsonMapper
import com.google.gson.reflect.TypeToken

object UserSession {

    /**
     * Returns a zeroed record when nothing is stored or markTime is not today, so read time
     * restarts daily. A stale record stays in storage until it is saved over.
     */
    fun getReadTime(): ReadTimeBean {
        val data = SpUtils.get("", "user_read_time")
        val readTimeBean = if (data != null && data.toString().isNotEmpty()) {
            JsonMapper.getGson().fromJson(data.toString(), ReadTimeBean::class.java)
        } else {
            ReadTimeBean(0, 0L)
        }

        if (!DateUtils.isToday(readTimeBean.markTime)) {
            return ReadTimeBean(0, 0L)
        }
        return readTimeBean
    }

    /**
     * Null means either not yet loaded or logged out. Assigning here alone persists nothing;
     * saveUser does both.
     */
    var currentUser: UserBean? = null

    /** Other names callers use for [currentUser]. */
    var userBean: UserBean? by ::currentUser
    var cachedUser: UserBean? by ::currentUser

    /**
     * Returns null when no wallet JSON is stored, as after logout removes the key.
     */
    fun getUserWallet(): UserWalletBean? {
        val data = SpUtils.get("", "user_wallet")
        return if (data != null && data.toString().isNotEmpty()) {
            JsonMapper.getGson().fromJson(data.toString(), UserWalletBean::class.java)
        } else {
            null
        }
    }

    /**
     * Loads once, so later preference edits are not seen while the cache is set. With no stored
     * JSON, each call returns a new empty UserBean that is not cached.
     */
    fun getCurrentUser(ctx: Context): UserBean {
        if (currentUser == null) {
            val userJson = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!userJson.isNullOrEmpty()) {
                currentUser = Gson().fromJson(userJson, UserBeanType().type)
            }
        }
        return currentUser ?: UserBean()
    }

    /**
     * 判断用户是否已经登录
     */
    fun isLoggedIn(ctx: Context): Boolean {
        //判断用户是否已经登录
        val token = getCurrentUser(ctx).token;
        // Only the token's presence is tested; null or empty counts as logged out.
        if (token.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun isLogin(ctx: Context): Boolean = isLoggedIn(ctx)

    /**
     * 判断用户是否是vip
     */
    fun isVip(ctx: Context): Boolean {
        // A stored 1 decides VIP outright; the cast throws if the stored value is not an Int.
        val isVipSetting = SpUtils.get(0, "vip_status") as Int
        if (isVipSetting == 1) {
            return true
        }


        val vipExpireTime = getCurrentUser(ctx).vipExpireTime
        if (vipExpireTime.isNullOrEmpty()) return false

        val currentTime = System.currentTimeMillis()
        // 过期时间格式为 yyyy-MM-dd HH:mm:ss，格式化器按线程缓存
        val formats = DateUtils.formatCache.get() as MutableMap<String, SimpleDateFormat>
        var format = formats["yyyy-MM-dd HH:mm:ss"]
        if (format == null) {
            // A new formatter uses the default locale and time zone, so the expiry is read as
            // local time.
            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formats["yyyy-MM-dd HH:mm:ss"] = format
        }
        val expireDate: Date? = try {
            format.parse(getCurrentUser(ctx).vipExpireTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // The comparison is strict: an expiry one second after now gives true, and one equal to
        // now gives false. An unparseable expiry also gives false.
        return expireDate != null && currentTime < expireDate.time
    }

    /**
     * 保存用户信息
     */
    fun saveUser(ctx: Context, userInfo: UserBean) {
        //存储下用户信息
        currentUser = userInfo
        //存储下用户信息
        val userJson = Gson().toJson(userInfo)
        // apply() writes in the background, but the cache above changes at once, so this process
        // sees the new user immediately.
        ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).edit()
            .putString("user_info_bean_json", userJson).apply()
    }

    /**
     * Overwrites the stored record; getReadTime still discards it unless its markTime is today.
     */
    fun saveReadTime(data: ReadTimeBean) {
        val readTime = JsonMapper.getGson().toJson(data)
        SpUtils.put(readTime, "user_read_time")
    }

    fun saveLikeType(data: Int) {
        SpUtils.put(data, "like_type")
    }

    class UserBeanType : TypeToken<UserBean>()

    /**
     * Goes through getCurrentUser, so with no stored user it saves an empty UserBean carrying only
     * the expiry. A null expiry becomes empty, which isVip treats as not VIP unless the flag is 1.
     */
    fun setVipStatus(status: Int, vipExpireTime: String?) {
        // 更新用户信息中的VIP过期时间
        val user = getCurrentUser(AppContextHolder.context)
        user.vipExpireTime = vipExpireTime ?: ""
        saveUser(AppContextHolder.context, user)

        // 同时保存VIP状态
        SpUtils.put(status, "vip_status")
    }

    /**
     * 退出登录
     */
    fun logout(ctx: Context,clearReadTime: Boolean,cancelAccount: Boolean) {
        // The stored keys go first, then the event, and only then is the cache cleared, so
        // subscribers calling getCurrentUser may still get the old user.
        SpUtils.getMmkv().remove("user_wallet")
        if (clearReadTime){
            // Stores a zero count marked now instead of deleting the key.
            saveReadTime(ReadTimeBean(0, System.currentTimeMillis()))
        }
        SpUtils.getMmkv().remove("user_login_times")
        SpUtils.getMmkv().remove("user_is_vip")
        SpUtils.getMmkv().remove("vip_status")


        ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).edit()
            .remove("user_info_bean_json").apply()

        // false posts LogoutEvent(false); true posts LogoutEvent with its default arguments.
        if(!cancelAccount){
            EventBus.getDefault().post(LogoutEvent(false))
            Log.e("TAG", "clearRoomData: 退出登录",)
        }else{
            EventBus.getDefault().post(LogoutEvent())
            Log.e("TAG", "clearRoomData: 注销",)
        }

        currentUser = null

    }
}

/** Extension forms of [UserSession] members. */
val Context.currentUser: UserBean get() = UserSession.getCurrentUser(this)
val Context.isLoggedIn: Boolean get() = UserSession.isLoggedIn(this)
/**
 * Top-level shortcut that saves the like type without naming UserSession.
 */
fun saveLikeType(data: Int) = UserSession.saveLikeType(data)
