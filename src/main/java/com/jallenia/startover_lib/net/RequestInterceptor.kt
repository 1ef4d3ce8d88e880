/*
 * Rewrites only POST requests whose body is a form: the form fields are copied into a map, common
 * app and device parameters are added, and the request is re-sent with the map as a JSON body. Any
 * other request passes through unchanged.
 */
package com.jallenia.startover_lib.net

import android.os.Build
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import unnamed.AppHolder
import unnamed.DeviceUtils
import unnamed.LogUtils

/**
 * 请求拦截器，添加公参
 */
class RequestInterceptor : Interceptor {

    /**
     * Common keys are written after the form fields, so a form field with the same name is
     * overwritten.
     */
    private fun requestCommonParams(paramsHashMap: HashMap<String, Any?>): HashMap<String, Any?>{
        paramsHashMap["version"] = AppHolder.config.version
        paramsHashMap["channel"] = AppHolder.config.channel
        paramsHashMap["appClient"] = AppHolder.config.appClient
        paramsHashMap["projectId"] = AppHolder.config.projectId
        paramsHashMap["realChannel"] = AppHolder.config.realChannel
        // Converts milliseconds to whole seconds by integer division, e.g. 12345678 ms becomes
        // 12345.
        paramsHashMap["currentTime"] = System.currentTimeMillis()/1000
        paramsHashMap["deviceStartTime"] = DeviceUtils.getDeviceStartTime()
        paramsHashMap["model"] = Build.MODEL.toString()
        return paramsHashMap
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 拿到原来的请求
        var request = chain.request()
        // 不是POST 请求的话直接返回
        if (request.method != "POST") {
            return chain.proceed(request)
        }
        // 不是表单请求，也直接返回
        val oldRequestBody = request.body
        if (oldRequestBody !is FormBody) {
            return chain.proceed(request)
        }

        // 拿当前params
        val paramsHashMap = hashMapOf<String, Any?>()
        val oldRequestBodySize = oldRequestBody.size

        // 将参数作用到新的map里
        for (i in 0 until oldRequestBodySize) {
            val key = oldRequestBody.name(i)
            val value = oldRequestBody.value(i)
            paramsHashMap[key] =value
        }

        //传入公共参数
        requestCommonParams(paramsHashMap)


        //重新生成requestBody
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(paramsHashMap)
        )
        //重新build
        request = request
            .newBuilder()
            .post(requestBody)
            .build()
        // The full parameter map, including the device fields, is logged on every rewritten
        // request.
        LogUtils.log("adinit","params："+Gson().toJson(paramsHashMap))
        // newBuilder keeps the URL and headers, but the body is now JSON instead of form-encoded.
        return chain.proceed(request)
    }

}
