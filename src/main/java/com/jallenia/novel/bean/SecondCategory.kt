/*
 * Data class pairing a category name with its integer id.
 */
package com.jallenia.novel.bean

data class SecondCategory(
    val category_name: String,
    val id: Int
)
