/*
 * Turns a suspend call that returns a BaseResponse into a three-way Result: Success with non-null
 * data, Failure with a server code and message, or Error carrying whatever was thrown. Callers
 * chain success, failed, error and failedAndError on that Result; each returns its receiver
 * unchanged, so several handlers can be chained. The default* helpers only log and also return the
 * receiver. Both service proxies are created once, when this file's top-level properties are first
 * initialized, against AppConfig.host.
 */
package com.jallenia.startover_lib.net

import android.util.Log
import app.ui2.AppConfig
import com.jallenia.novel.net.RetrofitFactory
import com.jallenia.startover_lib.repository.api.ReportApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.LogUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * API_HOST and REPORT_API are getters with no backing field, so using them above their declaration
 * still reads AppConfig.host at that moment.
 */
val apiService = RetrofitFactory.instance.create(API_HOST, ApiService::class.java)
val reportApi: ReportApi = RetrofitFactory.instance.create(REPORT_API, ReportApi::class.java)

private val API_HOST get() = AppConfig.host

const val DATA_NULL_CODE = -10001

const val SUCCESS_CODE = 200

private val REPORT_API get() = AppConfig.host


/**
 * 请求工具类
 */
suspend fun <T : Any> request(
    block: suspend () -> BaseResponse<T>
): Result<T> {
    // Any Throwable from the block or from the switch to Dispatchers.IO becomes Result.Error, except
    // cancellation, which is rethrown to the caller.
    val response = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.println(Log.DEBUG, LogUtils.buildTag(""), "网络流程出现问题 : ${e.localizedMessage ?: ""}")
        return Result.Error(e)
    }
    // A 200 code with null data still fails: for example code 200 with data null gives
    // Failure(DATA_NULL_CODE, …), while code 500 gives Failure(500, msg).
    return if (response.code == SUCCESS_CODE) {
        response.data?.let {
            Result.Success(it)
        } ?: Result.Failure(DATA_NULL_CODE, "返回数据错误")
    } else {
        Result.Failure(response.code, response.msg)
    }
}

/**
 * The block runs inline in the caller's coroutine, after request has already returned from
 * Dispatchers.IO.
 */
suspend inline fun <reified T: Any> Result<T>.success(block: suspend (T) -> Unit) =
    this.also { if (it is Result.Success) block(it.data) }

suspend inline fun <reified T: Any> Result<T>.failed(
    block: suspend (code: Int, msg: String) -> Unit
) =
    this.also { if (it is Result.Failure) block(it.code, it.errorMsg) }

suspend inline fun <T> Result<T>.error(block: suspend (Throwable) -> Unit) =
    this.also { if (it is Result.Error) block(it.throwable) }

suspend inline fun <T> Result<T>.failedAndError(block: suspend () -> Unit) =
    this.also { if (it is Result.Failure || it is Result.Error) block() }

fun <T> Result<T>.defaultError(): Result<T> {
    if (this is Result.Error) {
        // The branches are tried in order, so a RuntimeException subclass not matched by the
        // HttpException branch falls into the runtime branch.
        when (val e = throwable) {
            is HttpException -> {
                LogUtils.d("startover_http", e.code().toString())
            }
            is RuntimeException -> {
                LogUtils.d("startover_http", "运行异常,$e")
            }
            is ConnectException -> {
                LogUtils.d("startover_http", "服务器请求超时")
            }
            is SocketTimeoutException -> {
                LogUtils.d("startover_http", "服务器响应超时")
            }
            is SSLHandshakeException -> {
                LogUtils.d("startover_http", "安全证书异常")
            }
            is UnknownHostException -> {
                LogUtils.d("startover_http", "未知的主机或服务器")
            }
            else -> {
                LogUtils.d("startover_http", "网络出现点问题")
            }
        }
    }
    return this
}

fun <T> Result<T>.defaultFailed(): Result<T> {
    if (this is Result.Failure) {
        Log.println(Log.DEBUG, LogUtils.buildTag(""), "startover_http ： $errorMsg")
    }
    return this
}

/**
 * A Result is only one variant, so at most one of the two loggers writes anything.
 */
fun <T> Result<T>.defaultFailedAndError(): Result<T> {
    this.defaultFailed()
        .defaultError()
    return this
}
