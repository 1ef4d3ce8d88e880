package com.jallenia.novel.net

/**
 *所有请求返回的数据
 */
data class BaseResponse<out T>(
    val code: Int,
    var msg: String,
    val data: T
)
