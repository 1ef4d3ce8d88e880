/*
 * Builds Retrofit services over one shared OkHttpClient with a 10-second connect, read and write
 * timeout, retry on failed connections, body-level logging and a disk cache. Each request passes
 * CacheInterceptor and then RequestInterceptor before reaching the cache. CacheNetworkInterceptor
 * rewrites only the responses that come from the network. The single instance comes from Holder.
 * create(baseUrl, clazz) must run before create(clazz), which reuses the last Retrofit built.
 */
package com.jallenia.novel.net

import app.ui2.AppContextHolder
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import ui.dialog.NetworkStateMonitor
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetrofitFactory private constructor() {
    private var builder: Retrofit.Builder
    /**
     * Unset until the first create(baseUrl, clazz); calling create(clazz) before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    init {
        val cacheFile = File(AppContextHolder.get().externalCacheDir, "ok-cache")
        // 30 * 1024 * 1024 = 31,457,280 bytes of cached responses, stored under ok-cache in the
        // app's external cache directory.
        val cache = Cache(cacheFile, 30 * 1024 * 1024L)
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(
                HttpLoggingInterceptor { message ->
                }.apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
            .addInterceptor(CacheInterceptor())
            .addInterceptor(RequestInterceptor())
            .addNetworkInterceptor(CacheNetworkInterceptor())
            .cache(cache)
            .build()

        // Retrofit tries converters in the order they are added, so String and primitive return
        // types go to the scalars converter before CustomConverterFactory sees them.
        builder = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomConverterFactory.create())
    }

    fun <T> create(baseUrl: String, clazz: Class<T>): T {
        // Each call builds a new Retrofit from the shared builder, so every service shares one
        // OkHttpClient and its cache. The last one built serves create(clazz).
        retrofit = builder.baseUrl(baseUrl).build()
        return retrofit.create(clazz)
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Online, a response cached within the last 10 seconds may be reused. Offline, only
            // the cache is consulted and entries up to 30 days stale are accepted, so a miss gets
            // OkHttp's 504 reply instead of a network call.
            request = if (NetworkStateMonitor.networkAvailable.value) {
                request.newBuilder().cacheControl(CacheControl.Builder().maxAge(10, TimeUnit.SECONDS).build()).build()
            } else {
                request.newBuilder().cacheControl(CacheControl.Builder().onlyIfCached().maxStale(30, TimeUnit.DAYS).build()).build()
            }
            val response = chain.proceed(request)
            return response.newBuilder().build()
        }
    }


    class CacheNetworkInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "max-age=60")
                .build()
        }
    }

    companion object {
        private const val TAG = "RetrofitFactory"
        private const val TIME_OUT = 10L
        val instance = Holder.retrofitFactory
    }

    object Holder {
        val retrofitFactory = RetrofitFactory()
    }
}
