/*
 * Pairs a category name with its integer id.
 */
package com.jallenia.novel.bean

data class FirstCategory(
    val category_name: String,
    val id: Int
)
