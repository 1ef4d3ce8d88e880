package com.jallenia.novel.bean

import v2.c_2

/**
@description：书籍分类
 */
data class BookCategory(
    val id: Int,
    @c_2("category_name")
    val categoryName: String,
)
