// Stand-in for the com.hncj.android ad SDK (not served): the envelope of its server's answers.
package com.hncj.android.ad.network

data class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    val isSuccessful get() = code == 200
}
