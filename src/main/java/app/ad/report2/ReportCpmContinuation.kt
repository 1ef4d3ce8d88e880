package app.ad.report2

import com.hncj.android.ad.network.ApiResponse

/**
 * Receives the response of a CPM report; nothing further is done with it.
 */
suspend fun reportCpmContinuation(response: ApiResponse<Any?>) {
}
