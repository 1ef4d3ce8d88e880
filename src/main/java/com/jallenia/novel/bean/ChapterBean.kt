/*
 * Pairs a list of Chapter entries with a separately stored total count.
 */
package com.jallenia.novel.bean

data class ChapterBean(
    val list: List<Chapter>,
    val total: Int,
)
