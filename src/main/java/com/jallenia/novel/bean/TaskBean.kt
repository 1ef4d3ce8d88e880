package com.jallenia.novel.bean

/**
 * 任务bean
 */
data class TaskBean(
    var taskName: String,
    var taskTips: String,
    var goldNumber: String,
    var taskStage: Int
)
