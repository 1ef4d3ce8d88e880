/*
 * Holds one daily task's display texts and code, with mutable status, remaining duration and
 * countdown state.
 */
package com.jallenia.novel.bean

data class DailyTask(
    val days:String,
    val type:String,
    val point:String,
    val text:String,
    val desc:String,
    val button:String,
    var status: Int,
    val code: Int,
    var surplus:Int = 0,//时长，阅读或者充值的对应时长
    var startDownCount:Boolean = false//时长任务是否开始倒计时
)
