@file:JvmName("RetrofitFactoryKt")

package com.jallenia.novel.net

import app.ui2.AppConfig
import java.util.concurrent.CancellationException

/**
 * This is built on first use, with AppConfig.host as the base URL.
 */
val api: ApiService by lazy {
    RetrofitFactory.instance.create(
        AppConfig.host,
        ApiService::class.java
    )
}

/** The form most callers use for [api]. */
@JvmName("apiService")
fun getApi(): ApiService = api

/**
 * Only code 200 counts as success. Any exception thrown by block, except cancellation, becomes Result.Error.
 */
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    lateinit var result: Result<T>
    runCatching {
        val response: BaseResponse<T> = block()
        response
    }.onSuccess { response ->
        result = if (response.code == 200) {
            Result.Success(response.data)
        } else {
            Result.Failure(response.msg)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        result = Result.Error(e)
    }
    return result
}
