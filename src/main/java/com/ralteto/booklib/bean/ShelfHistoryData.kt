package com.ralteto.booklib.bean

import v2.JsonKey

/**
 * description:浏览历史
 */
data class ShelfHistoryData(
    val total: Int,
    @JsonKey(value = "list")
    val list: List<ShelfHistory>
) {

}
