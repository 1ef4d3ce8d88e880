/*
 * Pairs two lists, background and vip, whose elements are typed only as Any.
 */
package com.jallenia.novel.bean

data class Exchange(
    val background: List<Any>,
    val vip: List<Any>
)
