package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 浏览历史表
 * @property bookId Int
 * @property bookName String
 * @property chapterName String
 * @property coverImg String
 * @property lastReadTime Long
 */
@Entity(tableName = "BrowseHistory")
data class BrowseHistory(
    @ColumnInfo(name = "bookId")
    @PrimaryKey
    var bookId: Int = 0,
    @ColumnInfo(name = "bookName")
    var bookName: String = "",
    @ColumnInfo(name = "chapterName")
    var chapterName: String = "",
    @ColumnInfo(name = "chapter")
    var chapter: Int = 0,
    @ColumnInfo(name = "coverImg")
    var coverImg: String = "",
    @ColumnInfo(name = "lastReadTime")
    var lastReadTime: Long = 0,
    @ColumnInfo(name = "existShelf")
    var existShelf: Int = 0,//是否存在于书架中
    @ColumnInfo(name = "finish")
    var finish: Int = 0
)
