/*
 * Data class combining a user's Exchange and Point values into one wallet object.
 */
package com.jallenia.novel.bean

data class UserWalletBean(
    val exchange: Exchange,
    val point: Point
)
