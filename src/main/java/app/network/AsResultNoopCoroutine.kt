package app.network

import com.hncj.android.extrainfo.network.ApiResponse

/**
 * 默认的成功回调，不做任何处理
 */
val AsResultNoopCoroutine: suspend (ApiResponse<*>) -> Unit = {}
