package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

/**
 * 小说信息
 */
data class BookInfo(
    val id: Int,
    @SerializedName("is_end")
    val isEnd: Int,
    @SerializedName("word_count")
    val wordCount: Long,
    @SerializedName("read_count")
    val readCount: Long,
    @SerializedName("book_name")
    val bookName: String,
    val author: String,
    val score: String,
    val brief: String,
    val image: String,
    var isInSelf: Boolean = false,
    @SerializedName("first_category")
    val firstCategory: BookCategory?,
    @SerializedName("second_category")
    val secondCategory: BookCategory?,
    @SerializedName("three_category")
    val threeCategory: BookCategory?,
    @SerializedName("first_chapter")
    val firstChapter: String?,
)
