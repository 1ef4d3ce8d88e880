package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case keys; isEnd and isRecommend stay Int, not Boolean.
 */
data class UserBook(
    val id: Int,
    val image: String,
    @SerializedName(value = "book_name")
    val bookName: String,
    val brief: String,
    @SerializedName(value = "is_end")
    val isEnd: Int,
    @SerializedName(value = "is_recommend")
    val isRecommend: Int
) {

}
