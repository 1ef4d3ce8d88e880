/*
 * Room entity that stores a read status and a task-finish flag for each book and chapter position.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert, and nothing here makes bookId plus chapterPos
 * unique.
 */
@Entity(tableName = "ChapterReadStatus")
data class ChapterReadStatus(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "bookId")
    var bookId: Int = 0,
    @ColumnInfo(name = "chapterPos")
    var chapterPos: Int = 0,
    @ColumnInfo(name = "readStatus")
    var readStatus: Int = 0,
    @ColumnInfo(name = "finishTask")
    var finishTask: Int = 0
)
