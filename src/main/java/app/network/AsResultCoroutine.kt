/*
 * Runs a suspending API call and turns every outcome into an ApiResult. run invokes apiCall, turns
 * a non-successful response into an Error carrying its code and msg, and otherwise calls onSuccess
 * and then transform on the data. Any throwable other than cancellation goes through handleError,
 * which uses the server's code from an HTTP error body where it can and falls back to -100.
 */
package app.network

import com.hncj.android.extrainfo.network.ApiResponse
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 *
 * @param apiCall 异步请求接口,通常是个在 api 接口里使用suspend关键字修饰的方法
 * @param onSuccess 请求成功后回调 ApiResponse
 * @param transform 转换 ApiResponse 中的 data 数据
 */
class AsResultCoroutine<I: Any?, O: Any?>(
    private val apiCall: suspend () -> ApiResponse<I?>,
    private val onSuccess: suspend (ApiResponse<I?>) -> Unit,
    private val transform: (I?) -> O
) {

    suspend fun run(): ApiResult<O?> {
        return try {
            val response = apiCall()
            // A failed response returns before onSuccess, so onSuccess only ever sees successful
            // responses.
            if (!response.isSuccessful) {
                return ApiResult.Error(BusinessException(response.code, response.msg))
            }
            onSuccess(response)
            // A throwing transform is caught here and becomes an Error, even though onSuccess has
            // already run.
            runCatching { ApiResult.Success(transform(response.data)) }.getOrElse {
                handleError(it)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that cancelling the coroutine is not reported as an
            // Error.
            if (t is CancellationException) throw t
            val ex = handleError(t)
            ex
        }
    }

    private fun handleError(e: Throwable): ApiResult<O?> {
        if (e is HttpException) {
            // A 403 maps straight to code -100 without reading the error body.
            if (e.code() == 403) {
                return ApiResult.Error(BusinessException(-100, e.message))
            }
            // 获取错误信息，如果可以从中解析出ApiResponse，则构建业务异常
            val errorBody = e.response()?.errorBody()
            if (errorBody != null) {
                try {
                    // If the error body parses to an ApiResponse, its code and msg become the
                    // Error. A parse exception yields -100 with that exception's message.
                    val resp = JsonMapper.GSON.fromJson(errorBody.charStream(), ApiResponse::class.java)
                    if (resp != null) {
                        return ApiResult.Error(BusinessException(resp.code, resp.msg))
                    }
                } catch (ex: Exception) {
                    // 解析失败
                    return ApiResult.Error(BusinessException(-100, ex.message))
                }
            }
            return ApiResult.Error(BusinessException(-100, e.message))
        }
        return ApiResult.Error(BusinessException(-100, e.message))
    }
}
