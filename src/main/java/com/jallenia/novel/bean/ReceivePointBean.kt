package com.jallenia.novel.bean

/**
 * 描述	 : 领取积分
 */
data class ReceivePointBean(
    val points: Int,
    val receivePoint: String
)
