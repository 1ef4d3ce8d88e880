/*
 * Room entity holding one chapter of a book: its number, name, catalogue id, source URL and, once
 * fetched, its text. The composite index on bookId and chapterId speeds lookups but is not unique,
 * so one chapter can be stored twice.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "BookChapter", indices = [Index(value = ["bookId", "chapterId"])])
data class BookChapter(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "bookId")
    var bookId: Int = 0,

    @ColumnInfo(name = "chapterId")
    var chapterId: Int = 0,

    @ColumnInfo(name = "catalogueId")
    var catalogueId: Int = 0,

    @ColumnInfo(name = "chapterName")
    var chapterName: String? = null,

    @ColumnInfo(name = "chapterUrl")
    var chapterUrl: String? = null,

    @ColumnInfo(name = "content")
    var content: String? = null,

    @ColumnInfo(name = "downloaded")
    var downloaded: Boolean = false,
)
