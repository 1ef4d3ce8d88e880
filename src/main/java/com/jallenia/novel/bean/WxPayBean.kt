/*
 * Holds payment request fields for Gson, with the JSON key "package" mapped to packageName because
 * package is a Kotlin keyword.
 */
package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

data class WxPayBean(
        var appid: String,
        var partnerid: String,
        var prepayid: String,
        var noncestr: String,
        var timestamp: Long,
        @SerializedName("package")
        var packageName: String,
        var sign: String
)
