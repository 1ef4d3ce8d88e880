/*
 * Room access to the browse history table. Inserts keep one row per book, and reads come back
 * either as Flow streams that update on their own or as one-shot blocking queries. Rows are
 * deleted by entity, by a list of ids, or all together.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface BrowseHistoryDao {
    /**
     * REPLACE on the bookId primary key overwrites the book's earlier row, so each book has at
     * most one history entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertBrowseHistory(history: BrowseHistory)

    /**
     * Room matches the given entities by bookId, and rows that are not in the table are ignored.
     */
    @Delete
    fun delete(history: List<BrowseHistory>)

    @Query("delete from BrowseHistory")
    fun deleteAll()

    /**
     * Puts the most recently read book first, and the Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM BrowseHistory order by lastReadTime desc")
    fun getAllBrowseHistory(): Flow<MutableList<BrowseHistory>>

    @Query("SELECT * FROM BrowseHistory where bookId=:bid ")
    fun getBrowseHistoryById(bid:Int): Flow<BrowseHistory?>

    /**
     * Blocking one-shot version of the query above that returns null when the book has no history.
     */
    @Query("SELECT * FROM BrowseHistory where bookId=:bid ")
    fun getBookHistoryById(bid:Int): BrowseHistory?

    @Query("SELECT COUNT(*) FROM BrowseHistory")
    fun getBrowseHistoryCount():Flow<Int>

    @Query("SELECT * FROM BrowseHistory")
    fun getAllHistory():MutableList<BrowseHistory>

    /**
     * Returns the book with the highest lastReadTime, or null when the table is empty.
     */
    @Query("SELECT * FROM BrowseHistory order by lastReadTime desc limit 1 ")
    fun getNearestBrowse(): BrowseHistory?

    @Query("DELETE  FROM BrowseHistory where bookId in (:ids)")
    fun deleteBrowseByIds(ids: List<Int>)
}
