package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

/**
 * 描述	 : 微信下单参数
 */
data class PayParamData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: Long,
    @SerializedName(value="package")
    val packageName: String,
    val sign: String
)
