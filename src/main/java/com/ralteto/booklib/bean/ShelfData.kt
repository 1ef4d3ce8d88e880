/*
 * Gson model of shelf data, holding user books and book groups.
 */
package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key bookGroups fills userGroup.
 */
data class ShelfData(
    @SerializedName("userBooks") val userBooks: List<UserBookData>,
    @SerializedName("bookGroups") val userGroup: List<UserGroupData>
)
