package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * userGroup is tagged "bookGroups", not its own name, so renaming the property leaves the tag
 * unchanged.
 */
data class ShelfData(
    @c_2("userBooks") val userBooks: List<UserBookData>,
    @c_2("bookGroups") val userGroup: List<UserGroupData>
)
