/*
 * Book record whose property names match snake_case keys directly, so no SerializedName renaming
 * is needed.
 */
package com.jallenia.novel.bean

data class CategoryFilterBook(
    val id : Int,
    val book_name : String,
    val author : String,
    val score: String,
    val brief : String,
    val is_end: Int,
    val word_count: Long,
    val read_count: Int,
    val image : String
)
