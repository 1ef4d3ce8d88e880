package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

data class GiftPayData(
    val payId: Int,
    val recordId: Int,
    @field:c_2("payData")
    val payData: PayParamData
)
