package com.ralteto.booklib.bean

/**
 * Every field is nullable; lines defaults to null, so check it before iterating.
 */
data class TxtPage
/** @param title  章节标题
 * @param titleLines 表示 title 所占行数
 */
constructor(var position: Int? = 0, var title: String? = "", var titleLines: Int? = 0, var lines: List<String>? = null)
