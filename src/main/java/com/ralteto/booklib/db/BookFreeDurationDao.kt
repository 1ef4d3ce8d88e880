/*
 * Reads the per-book endReadTime row once or as a Flow that re-emits on table changes, and writes
 * it.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookFreeDurationDao {
    @Query("select * from BookFreeDuration where bookId = :bid")
    fun getEntity(bid: Int): Flow<BookFreeDuration?>

    @Query("select * from BookFreeDuration where bookId = :bid")
    fun getFreeDuration(bid: Int): BookFreeDuration

    /**
     * REPLACE overwrites an existing row for the same bookId, whereas updateDuration changes
     * nothing when the book has no row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(freeDuration: BookFreeDuration)

    @Query("update BookFreeDuration set endReadTime = :time where bookId = :bid")
    fun updateDuration(bid: Int, time: Long)
}
