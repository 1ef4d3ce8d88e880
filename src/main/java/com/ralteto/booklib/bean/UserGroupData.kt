/*
 * Gson-mapped group whose entries are read from the user_books key.
 */
package com.ralteto.booklib.bean

import com.google.gson.annotations.SerializedName

data class UserGroupData(
    var id: Int,
    var name: String,
    @SerializedName("user_books") var userBooks:List<UserBookData>
)
