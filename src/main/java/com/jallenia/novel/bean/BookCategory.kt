package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

/**
@description：书籍分类
 */
data class BookCategory(
    val id: Int,
    @c_2("category_name")
    val categoryName: String,
)
