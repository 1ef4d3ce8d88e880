/*
 * Room entity for a bookmark: the book, chapter position and page, the text size in effect, the
 * time it was made, and the chapter name and marked text.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BookMark")
class BookMark {
    @PrimaryKey(autoGenerate = true)
    var id = 0L

    @ColumnInfo(name = "bookId")
    var bookId = 0

    @ColumnInfo(name = "chapterPos")
    var chapterPos = 0

    @ColumnInfo(name = "chapterPage")
    var chapterPage = 0

    @ColumnInfo(name = "textSize")
    var textSize = 0

    @ColumnInfo(name = "markTime")
    var markTime: Long = 0

    @ColumnInfo(name = "chapterName")
    var chapterName = ""

    @ColumnInfo(name = "markContent")
    var markContent = ""
}
