package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only imgUrl carries a c_2 name; id and type use property names.
 */
data class BookStoreBannerData (
    val id: Int,
    val type: Int,
    @c_2("img_url")
    val imgUrl: String
)
