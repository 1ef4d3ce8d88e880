/*
 * Inserts and deletes bookmarks and observes a book's bookmarks as Flows, which Room re-queries
 * whenever the BookMark table changes.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookMarkDao {
    @Insert
    fun insert(mark: BookMark)

    @Delete
    fun delete(mark: BookMark)

    /**
     * No ORDER BY here, so row order is unspecified; getAllBookMarkOrderChapter sorts by
     * chapterPos.
     */
    @Query("select * from BookMark where bookId=:bid")
    fun getAllBookMark(bid: Int): Flow<MutableList<BookMark>>

    @Query("select * from BookMark where bookId=:bid order by chapterPos asc ")
    fun getAllBookMarkOrderChapter(bid: Int):Flow<MutableList<BookMark>>

    @Query("delete from BookMark where id=:markID")
    fun deleteMarkById(markID: Long)

    @Query("delete from BookMark")
    fun deleteAll()
}
