// Stand-in for the com.hncj.android ad SDK (not served): the SDK's server config; that service isn't served, so no business id and no black list.
package com.hncj.android.ad.repository.localcache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object AdConfigCache {
    private val businessIdState = MutableStateFlow("")

    @get:JvmName("businessIdValue")
    val businessId: String get() = businessIdState.value

    fun getBusinessId(): String = businessIdState.value

    fun getBusinessIdFlow(): Flow<String> = businessIdState

    fun isBlack() = false
}
