/*
 * Bridges a Retrofit callback to a coroutine. Transport failures and non-2xx responses resume it
 * with an exception, and 2xx responses resume it with the body, which may be null.
 */
package app.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(private val continuation: Continuation<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // HttpException keeps the Response, so callers can read the error code and body from
            // it.
            continuation.resumeWithException(HttpException(response))
        }
    }
}
