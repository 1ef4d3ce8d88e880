/*
 * Data class grouping the reward task lists, point parameters, point total and sign-in state.
 */
package com.jallenia.novel.bean

data class RewardBean(
    val dailyTaskList: List<DailyTask>,
    val newTaskList: List<DailyTask>,
    val pointReadParams: List<PointReadParam>,
    val pointSignParams: List<PointSignParam>,
    val points: Int,
    val signDays: Int,
    val todaySign: Boolean
)
