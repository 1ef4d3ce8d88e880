/*
 * Carries a book's name, id, image and is_end flag unchanged.
 */
package com.jallenia.novel.bean

data class GuessLike(
    val book_name: String,
    val id: Int,
    val image: String,
    val is_end: Int
)
