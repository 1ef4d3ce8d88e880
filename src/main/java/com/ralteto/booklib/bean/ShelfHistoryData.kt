package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName

/**
 * description:浏览历史
 */
data class ShelfHistoryData(
    val total: Int,
    @SerializedName(value = "list")
    val list: List<ShelfHistory>
) {

}
