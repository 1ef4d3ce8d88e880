/*
 * Resumes a coroutine with the whole Retrofit Response whatever its status code, so callers
 * inspect error codes themselves; only transport failures resume it with an exception.
 */
package app.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RawResponseCallback(private val continuation: Continuation<Response<Any>>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }
}
