package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * total is a separate field; nothing here ties it to list.size.
 */
data class CategoryFilterData(
    val total : Int,
    @c_2("list")
    val list : List<CategoryFilterBook>
)
