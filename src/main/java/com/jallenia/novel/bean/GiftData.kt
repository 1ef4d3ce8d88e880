package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each element of list is itself a List<GiftItem>, and any inner list may be empty.
 */
data class GiftData(
    val rewardPersonNum: Int,
    @c_2("list")
    val list: List<List<GiftItem>>,
    val author: String
)
