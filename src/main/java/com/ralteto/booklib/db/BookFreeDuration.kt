/*
 * Room entity storing one endReadTime per book, keyed by bookId so each book has at most one row.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BookFreeDuration")
data class BookFreeDuration(
    @PrimaryKey
    @ColumnInfo(name = "bookId")
    var bookId: Int = 0,

    @ColumnInfo(name = "endReadTime")
    var endReadTime: Long = 0
)
