/*
 * Passes the given params to loginRegisterTourist inside the inherited request helper.
 */
package com.jallenia.startover_lib.net

open class NetRepository : BaseRepository {

    suspend fun doRingGetRingInfo(params: HashMap<String, Any>) = request {
        apiService.loginRegisterTourist(params)
    }
}
