package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 小说信息
 */
data class BookInfo(
    val id: Int,
    @c_2("is_end")
    val isEnd: Int,
    @c_2("word_count")
    val wordCount: Long,
    @c_2("read_count")
    val readCount: Long,
    @c_2("book_name")
    val bookName: String,
    val author: String,
    val score: String,
    val brief: String,
    val image: String,
    var isInSelf: Boolean = false,
    @c_2("first_category")
    val firstCategory: BookCategory?,
    @c_2("second_category")
    val secondCategory: BookCategory?,
    @c_2("three_category")
    val threeCategory: BookCategory?,
    @c_2("first_chapter")
    val firstChapter: String?,
)
