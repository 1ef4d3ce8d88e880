package com.jallenia.novel.bean

/**
 * 描述	 : 历史积分记录
 */
data class PointRecordBean(
    val date: String,
    val create_time: String,
    val id: Int,
    val point: Int,
    val remark: String,
    val user_id: Int
)
