package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

data class BookStoreData(
    val id : Int,
    @c_2("is_end")
    val isEnd: Int,
    @c_2("word_count")
    val wordCount: Long,
    @c_2("read_count")
    val readCount : Long,
    @c_2("book_name")
    val bookName : String,
    val author : String,
    val score: String,
    val brief : String,
    val image : String

): BookData() {
    /**
     * Returns 2 for every instance, regardless of field values.
     */
    override val type: Int get() = 2
}
