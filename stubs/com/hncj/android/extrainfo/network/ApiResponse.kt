// Stand-in for the com.hncj.android extra-info SDK (not served): the envelope of its server's answers.
package com.hncj.android.extrainfo.network

data class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    val isSuccessful get() = code == 200
}
