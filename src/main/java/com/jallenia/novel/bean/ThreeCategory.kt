/*
 * Data class holding a category name and id, the same shape as SecondCategory.
 */
package com.jallenia.novel.bean

data class ThreeCategory(
    val category_name: String,
    val id: Int
)
