package com.jallenia.novel.bean

/**
 * 描述	 : 看小说奖励配置项
 */
data class PointReadParam(
    val min: Int,
    val status: Int,
    val point: String
)
