/*
 * Room row in search_log holding a search's date and text.
 */
package com.ralteto.booklib.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "search_log")
data class SearchLog(@PrimaryKey var id: Long? = null, var searchDate: Long, var content: String) {
    /**
     * Room does not store this field in the table.
     */
    @Ignore
    var searchStr: String = ""
}
