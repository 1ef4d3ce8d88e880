package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * JsonKey maps the snake_case keys; isEnd and isRecommend stay Int, not Boolean.
 */
data class UserBook(
    val id: Int,
    val image: String,
    @JsonKey(value = "book_name")
    val bookName: String,
    val brief: String,
    @JsonKey(value = "is_end")
    val isEnd: Int,
    @JsonKey(value = "is_recommend")
    val isRecommend: Int
) {

}
