/*
 * Room entity holding one read-chapter counter per book, keyed by bookId.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ReadChapterCount")
class ReadChapterCount {
    @PrimaryKey
    @ColumnInfo(name = "bookId")
    var bookId = 0

    @ColumnInfo(name = "readCount")
    var readCount = 0
}
