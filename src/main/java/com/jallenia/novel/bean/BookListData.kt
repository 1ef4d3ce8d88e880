package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * total is a separate field from the list. bookList is read from the "list" key.
 */
data class BookListData(
    val total: Int,
    @c_2("list")
    val bookList: List<BookStoreData>,
)
