/*
 * Pairs a total count with BookStoreData items that Gson reads from the "list" JSON key.
 */
package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

data class BookListData(
    val total: Int,
    @SerializedName("list")
    val bookList: List<BookStoreData>,
)
