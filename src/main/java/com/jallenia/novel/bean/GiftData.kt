package com.jallenia.novel.bean

import v2.c_2

/**
 * Each element of list is itself a List<GiftItem>, and any inner list may be empty.
 */
data class GiftData(
    val rewardPersonNum: Int,
    @c_2("list")
    val list: List<List<GiftItem>>,
    val author: String
)
