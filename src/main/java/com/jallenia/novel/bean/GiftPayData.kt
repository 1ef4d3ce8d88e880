/*
 * Pairs pay and record ids with payment parameters under Gson naming.
 */
package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

data class GiftPayData(
    val payId: Int,
    val recordId: Int,
    @field:SerializedName("payData")
    val payData: PayParamData
)
