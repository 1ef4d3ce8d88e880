/*
 * Holds one mutable isShowAd flag typed as String, not Boolean.
 */
package com.jallenia.novel.bean

data class AdBean(
    var isShowAd: String
)
