/*
 * Carries a reward person count, an author name and nested gift item lists.
 */
package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

data class GiftData(
    val rewardPersonNum: Int,
    @SerializedName("list")
    val list: List<List<GiftItem>>,
    val author: String
)
