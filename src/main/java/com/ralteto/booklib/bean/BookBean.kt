/*
 * Represents one book as a row of the Room table book_info. Fields marked @Ignore, such as the
 * chapter list, exception info, add flag, update count and order, exist only in memory and are
 * never stored. setBookBeanData fills fields from a key name and a string value, so parsed content
 * can be routed to a field by its key.
 */
package com.ralteto.booklib.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ralteto.booklib.db.BookChapter

@Entity(tableName = "book_info")
data class BookBean(
    @PrimaryKey(autoGenerate = true)
    var book_id: Int?=null,
    var typeSource: Int = -1,//来源
    var bookName: String = "",
    var bookAuthor: String = "",
    var bookImg: String = "",
    var bookNewChapter: String = "",
    var bookHomeUrl: String = "",
    var bookState: String = "",
    var bookSummary: String = "",
    var bookUpdateChapterDate: String = "",
    @Ignore
    var bookList: ArrayList<BookChapter>? = null,//章节
    var isPageHtml: Boolean = false,
    @Ignore
    var exceptionInfo: String? = "",

    var dataSource: String? = "",//存储数据来源的id
    var chapter_tableName: String? = "",//书籍章节表名字
    var book_open_date: Long? = 0L,//书籍打开日期
    @Ignore var isAddBook:Boolean = false,
    @Ignore var upCount: Int =0,//更新章节数
    @Ignore var order: Int =0,//序号
) {
    //按键名把内容写入对应字段,未知键名忽略
    fun setBookBeanData(keyName: String, content: String) {
        // Each bookList* key writes the same field as its plain key, so the last write wins. For
        // example, bookName "A" followed by bookListBookName "B" leaves bookName as "B".
        when (keyName) {
            "bookName" -> bookName = content
            "bookAuthor" -> bookAuthor = content
            "bookImg" -> bookImg = content
            "bookNewChapter" -> bookNewChapter = content
            "bookHomeUrl" -> bookHomeUrl = content
            "bookListBookName" -> bookName = content
            "bookListBookAuthor" -> bookAuthor = content
            "bookState" -> bookState = content
            "bookSummary" -> bookSummary = content
            "bookUpdateChapterDate" -> bookUpdateChapterDate = content
            "bookListBookImg" -> bookImg = content
        }
    }
}
