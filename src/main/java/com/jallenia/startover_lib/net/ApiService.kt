package com.jallenia.startover_lib.net

import com.jallenia.novel.bean.UserBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The startover module's calls on the app's API server. */
interface ApiService {
    @FormUrlEncoded
    @POST("/login/loginRegisterTourist")
    suspend fun loginRegisterTourist(@FieldMap params: HashMap<String, Any>): BaseResponse<UserBean>
}
