/*
 * Room DAO for the book_info table mapped to BookBean: listing by most recently opened, lookup by
 * name and author or by book_id, and inserts, updates and deletes. A null name or author matches
 * no row, since SQL equality with NULL is never true.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralteto.booklib.bean.BookBean

@Dao
interface BookInfoDao {
    // book_info数据表
    // 查询所有数据
    @Query("SELECT * FROM book_info order by book_open_date desc")
    fun getAllBookInfo(): List<BookBean>

    // 查询指定数据
    @Query("SELECT * FROM book_info Where bookName=:name And bookAuthor=:author")
    fun getBookInfo(name: String?, author: String?): BookBean?

    @Query("select count(*) FROM book_info WHERE bookName=:name And bookAuthor=:author")
    fun getCountBook(name: String?, author: String?): Int

    @Query("SELECT * FROM book_info Where book_id=:id")
    fun getBookInfoOne(id: Int): BookBean

    // 增
    @Insert
    fun insert(bookInfo: BookBean?): Long

    // 删
    @Delete
    fun delete(vararg books: BookBean?): Int

    /**
     * Deletes by primary key and returns how many rows were removed, 0 when the id is absent.
     */
    @Query("DELETE FROM book_info Where book_id=:id")
    fun deleteID(id: Int): Int

    // 改
    // 更新数据
    @Update
    fun update(vararg books: BookBean?): Int

    @Query("UPDATE book_info SET bookNewChapter=:chapter Where book_id=:id")
    fun updateBookChapter(id: Int, chapter: String?)

    /**
     * Sets the open time that getAllBookInfo sorts by, newest first.
     */
    @Query("UPDATE book_info SET book_open_date=:book_open_date Where book_id=:id")
    fun updateOpenDate(id: Int, book_open_date: Long)

    @Query("DELETE FROM book_info")
    fun deleteAll()
}
