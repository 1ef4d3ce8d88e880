/*
 * Rewrites outgoing POST form requests into a JSON body, while other requests pass through
 * unchanged. It copies every form field into a map, adds the session token and app identity
 * fields, and re-posts the map as JSON. The token comes from UserSession, which is first restored
 * from shared preferences when nothing is held in memory.
 */
package com.jallenia.novel.net

import android.content.Context

import com.jallenia.novel.bean.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import user.UserSession

import app.ui2.AppConfig
import app.ui2.AppContextHolder

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (request.method == "POST" && request.body is FormBody) {
            val bodyBuilder: FormBody.Builder = FormBody.Builder()

            val formBody: FormBody = request.body as FormBody
            var bodyParam: HashMap<String, String?> = HashMap()
            for (i in 0 until formBody.size) {
                // Fields with a repeated name keep only the last value, since each one overwrites
                // the map entry.
                bodyParam[formBody.name(i)] = formBody.value(i)
                bodyBuilder.add(formBody.name(i), formBody.value(i))
            }
            val context: Context = AppContextHolder.context
            // 内存中没有用户信息时从本地缓存恢复
            if (UserSession.currentUser == null) {
               val json = context.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserSession.currentUser = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            // These keys are put after the form fields, so they replace any same-named field a
            // caller sent; with no stored user, a default UserBean supplies the token.
            bodyParam.put("token", (UserSession.currentUser ?: UserBean()).token)
            bodyParam.put("channel",AppConfig.channel)//渠道
            bodyParam.put("version", AppConfig.version)
            bodyParam.put("appClient", AppConfig.appClient)
            bodyParam.put("projectId", AppConfig.projectId)
            request = request.newBuilder()
                .post(
                    RequestBody.create(
                        "application/json;charset=utf-8".toMediaTypeOrNull(),
                        Gson().toJson(bodyParam)
                    )
                )
                .build()
        }
        var response: Response = chain.proceed(request)
        return response
    }
}
