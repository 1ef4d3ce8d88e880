package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

/**
@description：书籍分类
 */
data class BookCategory(
    val id: Int,
    @SerializedName("category_name")
    val categoryName: String,
)
