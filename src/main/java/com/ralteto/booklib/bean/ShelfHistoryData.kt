package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * description:浏览历史
 */
data class ShelfHistoryData(
    val total: Int,
    @JsonKey(value = "list")
    val list: List<ShelfHistory>
) {

}
