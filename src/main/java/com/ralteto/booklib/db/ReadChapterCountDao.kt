/*
 * Reads and writes the per-book read counters; insert replaces any row that has the same bookId.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface ReadChapterCountDao {
    @Insert(onConflict = REPLACE)
    fun insert(readChapterCount: ReadChapterCount?)

    @Query("select readCount from ReadChapterCount where bookId=:bid")
    fun getBookReadCount(bid: Int): Int

    /**
     * Only increments a row that already exists; if bid has no row nothing changes, so insert must
     * run first.
     */
    @Query("UPDATE ReadChapterCount SET  readCount=readCount+1 WHERE bookId = :bid")
    fun updateCount(bid: Int)

    @Query("delete from ReadChapterCount")
    fun deleteAll()
}
