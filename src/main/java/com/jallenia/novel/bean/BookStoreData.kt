/*
 * Holds one book's details parsed by Gson, mapping snake_case JSON keys to camelCase properties
 * through SerializedName.
 */
package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

data class BookStoreData(
    val id : Int,
    @SerializedName("is_end")
    val isEnd: Int,
    @SerializedName("word_count")
    val wordCount: Long,
    @SerializedName("read_count")
    val readCount : Long,
    @SerializedName("book_name")
    val bookName : String,
    val author : String,
    val score: String,
    val brief : String,
    val image : String

): BookData() {
    /**
     * Fixed for every instance, so no constructor value can change it.
     */
    override val type: Int get() = 2
}
