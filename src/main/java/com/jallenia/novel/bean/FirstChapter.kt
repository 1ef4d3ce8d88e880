/*
 * Describes a chapter by its number, its name and its content URL.
 */
package com.jallenia.novel.bean

data class FirstChapter(
    val chapter: Int,
    val chapter_name: String,
    val content_url: String
)
