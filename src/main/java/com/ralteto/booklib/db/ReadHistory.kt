/*
 * Room entity recording one reading-history entry for a book: its title, cover, author, chapter
 * and page position, whether it is on the shelf, and when it was last read.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ReadHistory")
data class ReadHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "bookId") var bookId: Int = 0,
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "chapterId") var chapterId: Int = 0,
    @ColumnInfo(name = "catalogueId") var catalogueId: Int = 0,
    @ColumnInfo(name = "chapter") var chapter: Int = 0,
    @ColumnInfo(name = "page") var page: Int = 0,
    @ColumnInfo(name = "coverImg") var coverImg: String = "",
    @ColumnInfo(name = "author") var author: String = "",
    @ColumnInfo(name = "addBookShelf") var addBookShelf: Boolean=false,
    @ColumnInfo(name = "lastReadTime")
    var lastReadTime: Long = 0L,
)
