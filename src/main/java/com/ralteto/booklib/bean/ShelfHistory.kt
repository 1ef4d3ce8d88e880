package com.ralteto.booklib.bean

/**
 * description:浏览历史和书架
 */
data class ShelfHistory(
    val id: Int,
    val user_id: Long,
    val book_id: Int,
    val book_name: String,
    val image: String,
    val author: String,
    val brief: String,
    var chapter: String,
    var chapter_name: String,
    val create_time: String,
    val update_time: String,
    var existShelf: Int=0,
    var is_end: Int,//小说是否完结
) {

}
