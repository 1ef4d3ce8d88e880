package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

/**
 * Only imgUrl carries a SerializedName name; id and type use property names.
 */
data class BookStoreBannerData (
    val id: Int,
    val type: Int,
    @SerializedName("img_url")
    val imgUrl: String
)
