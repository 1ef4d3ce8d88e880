package com.jallenia.novel.bean

/**
 * 描述	 : 积分
 */
data class Point(
    val currentPoint: Int,
    val sumPoints: String,
    val todayPoints: Int
)
