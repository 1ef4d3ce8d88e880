package com.jallenia.novel.bean

import v2.c_2

data class GiftPayData(
    val payId: Int,
    val recordId: Int,
    @field:c_2("payData")
    val payData: PayParamData
)
