/*
 * Holds one gift's id, name, icon, price and point fields.
 */
package com.jallenia.novel.bean

data class GiftItem(
    val id: Int,
    val name: String,
    val icon: String,
    val price: Int,
    val is_point: Int,
    val points: Int
)
