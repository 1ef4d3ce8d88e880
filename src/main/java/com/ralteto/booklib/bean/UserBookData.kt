package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property except chapter and chapter_name carries an explicit annotated key.
 */
data class UserBookData(
    val id: Int,
    @c_2("book_id") val bookId: Int,
    val chapter: Int,
    val chapter_name: String,
    @c_2("create_time") val createTime: String,
    @c_2("book") val book: UserBook
)
