package com.jallenia.novel.bean

/**
 * 描述	 : 支付方式
 */
data class PayWayBean(
    val icon: Int,
    val name: String,
    var status: Boolean
)
