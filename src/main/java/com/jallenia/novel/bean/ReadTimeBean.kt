/*
 * Holds a time count and a mark timestamp, both reassignable after construction.
 */
package com.jallenia.novel.bean

data class ReadTimeBean(
    var time: Int,
    var markTime: Long
)
