/*
 * Reads all BookReadTime rows or one by its primary key id, returning null when absent, and
 * inserts rows.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BookReadTimeDao {
    @Query("SELECT * FROM BookReadTime")
    fun getAll(): List<BookReadTime>

    @Query("SELECT * FROM BookReadTime WHERE id = :bid")
    fun getBookReadTimeById(bid: Int): BookReadTime?

    @Insert
    fun insert(vararg time: BookReadTime)
}
