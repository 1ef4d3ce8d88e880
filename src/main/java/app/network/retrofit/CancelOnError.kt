/*
 * Cancels the held Retrofit call whenever invoked, ignoring the cause passed in.
 */
package app.network.retrofit

import retrofit2.Call

class CancelOnError(private val call: Call<Any>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) = call.cancel()
}
