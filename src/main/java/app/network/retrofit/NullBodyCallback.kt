/*
 * Bridges a Retrofit callback to a coroutine whose result must be non-null. Failures and non-2xx
 * responses resume it with an exception. A 2xx response with a body resumes it with that body, and
 * a 2xx response without a body becomes a KotlinNullPointerException.
 */
package app.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NullBodyCallback(private val continuation: Continuation<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The Invocation tag supplies the service method named in the error message; the
                // !! throws if the request carries no such tag.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException("Response from ${method.declaringClass.name}.${method.name}" +
                        " was null but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
