/*
 * A data class of a gift name and four Ints; note isPoint is an Int.
 */
package com.jallenia.novel.event

data class RewardAmountEvent(
    val giftName: String,
    val amount: Int,
    val isPoint: Int,
    val giftID: Int,
    val giftNum: Int
)
