package com.jallenia.novel.bean

/**
 * Property names use snake_case, so they match the JSON keys without SerializedName annotations. Unlike
 * BookInfo, the category fields are non-null.
 */
data class Book(
    val author: String,
    val book_name: String,
    val brief: String,
    val first_category: FirstCategory,
    val first_category_id: Int,
    val id: Int,
    val image: String,
    val is_end: Int,
    val must_read_ticket: Int,
    val read_count: Int,
    val role_desc: String,
    val second_category: SecondCategory,
    val second_category_id: Int,
    val status: Int,
    val three_category: ThreeCategory,
    val three_category_id: Int,
    val word_count: Int
)
