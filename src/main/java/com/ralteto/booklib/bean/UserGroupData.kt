package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * A named group of user books; all properties are var and can be reassigned.
 */
data class UserGroupData(
    var id: Int,
    var name: String,
    @c_2("user_books") var userBooks:List<UserBookData>
)
