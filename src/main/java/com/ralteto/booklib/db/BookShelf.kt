/*
 * Room entity for a bookshelf entry: the book's id, name and cover, status flags stored as Int
 * columns, creation time, reading progress (readChapter, -1 by default) and group name.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BookShelf")
class BookShelf {
    /**
     * Left at 0 so Room generates the id on insert; this id is separate from bookId.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    @ColumnInfo(name = "bookId")
    var bookId = 0

    @ColumnInfo(name = "bookName")
    var bookName: String? = null

    @ColumnInfo(name = "coverImg")
    var coverImg: String? = null

    //是否本地书籍
    @ColumnInfo(name = "localBook")
    var localBook = 0

    //是否已读完
    @ColumnInfo(name = "haveRead")
    var haveRead = 0

    //是否完结
    @ColumnInfo(name = "finish")
    var finish = 0

    //是否被推荐
    @ColumnInfo(name = "recommend")
    var recommend = 0

    //创建时间
    @ColumnInfo(name = "createTime")
    var createTime: Long = 0

    //阅读进度
    @ColumnInfo(name = "readChapter")
    var readChapter = -1

    @ColumnInfo(name = "chapterName")
    var chapterName = ""

    @ColumnInfo(name="groupName")
    var groupName = ""
}
