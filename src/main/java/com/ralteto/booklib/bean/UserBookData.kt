/*
 * Holds one Gson-deserialized entry: book id, chapter number and name, creation time and the
 * nested UserBook.
 */
package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName

data class UserBookData(
    val id: Int,
    @SerializedName("book_id") val bookId: Int,
    val chapter: Int,
    val chapter_name: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("book") val book: UserBook
)
