/*
 * Wraps every non-null response body in a ProgressResponseBody keyed by the request URL, so
 * reading it feeds the shared progress listener.
 */
package app.progress

import okhttp3.Interceptor
import okhttp3.Response

object ProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val builder = response.newBuilder()
        val body = response.body()
        if (body != null) {
            builder.body(ProgressResponseBody(request.url().toString(), ProgressListeners.listener, body))
        }
        return builder.build()
    }
}
