/*
 * Rewrites a POST request whose body is a form into a JSON object body before the request proceeds
 * down the OkHttp chain. Each form field becomes a string entry, and a currentTime field is added.
 * Other methods and other body types pass through unchanged.
 */
package app.network

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 *
 * 参数以表单的形式上传，通过拦截器添加参数转换成json
 */
class FormToJsonInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        var originRequest = chain.request()
        if (originRequest.method == "POST") {
            val formRequestBody = originRequest.body
            if (formRequestBody != null && formRequestBody is FormBody) {
                val body: FormBody = formRequestBody
                val params: MutableMap<String, String> = HashMap()
                val size = body.size
                for (i in 0 until size) {
                    // Names and values keep their URL-encoded form, and a repeated name keeps only
                    // its last value.
                    params[body.encodedName(i)] = body.encodedValue(i)
                }
                // Gives seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000, and
                // overwrites any form field of the same name.
                params["currentTime"] = (System.currentTimeMillis() / 1000).toString()
                val jsonRequestBody = JsonMapper.GSON.toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                originRequest = originRequest.newBuilder().post(jsonRequestBody).build()
            }
        }
        return chain.proceed(originRequest)
    }
}
