/*
 * Wraps a total count and a Gson-parsed list of CategoryFilterBook entries.
 */
package com.jallenia.novel.bean

import com.google.gson.annotations.SerializedName

data class CategoryFilterData(
    val total : Int,
    @SerializedName("list")
    val list : List<CategoryFilterBook>
)
