/*
 * Holds one chapter's number, name and id as three immutable values.
 */
package com.jallenia.novel.bean

data class Chapter(
    val chapter: Int,
    val chapter_name: String,
    val id: Int
)
