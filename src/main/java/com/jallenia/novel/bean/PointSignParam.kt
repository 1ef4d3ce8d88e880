package com.jallenia.novel.bean

/**
 * 描述	 : 签到配置
 */
data class PointSignParam(
    val days: Int,
    val point: String
)
