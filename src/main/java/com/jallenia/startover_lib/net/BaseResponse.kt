/*
 * Generic server reply wrapper holding a status code, message, time string and typed payload.
 */
package com.jallenia.startover_lib.net

data class BaseResponse<T>(val code: Int, var msg: String, val time: String, val data: T)
