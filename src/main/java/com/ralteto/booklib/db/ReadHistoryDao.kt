package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * One reading-progress row per book; addBookShelf marks the books already put on the shelf.
 */
@Dao
abstract class ReadHistoryDao {
    @Insert
    abstract fun insert(vararg readHistories: ReadHistory)

    @Delete
    abstract fun delete(vararg readHistories: ReadHistory)

    @Update
    abstract fun update(vararg readHistories: ReadHistory)

    @Query("delete from ReadHistory")
    abstract fun clear()

    @Query("delete from ReadHistory where bookId = :bookId")
    abstract fun deleteByBookId(bookId: Int)

    @Query("update ReadHistory set addBookShelf = :state where bookId = :bookId")
    abstract fun resetAddBookShelfStat(bookId: Int, state: Boolean)

    @Query("select * from ReadHistory where bookId = :bookId")
    abstract fun getEntity(bookId: Int): ReadHistory?

    @Query("select * from ReadHistory order by lastReadTime desc")
    abstract fun getAllList(): List<ReadHistory>

    fun existsRealRead(bookId: Int): Boolean = getEntity(bookId) != null

    fun getNoSynBooks(): List<ReadHistory> = getAllList().filter { !it.addBookShelf }

    // Marks the book's history as put on the shelf and returns it, or null when it has none.
    fun updateOneHistory(bookId: Int): ReadHistory? {
        resetAddBookShelfStat(bookId, true)
        return getEntity(bookId)
    }

    // The reader saves its progress here: the book's row is rewritten in place, or added.
    fun addOrUpdateByReadDetail(readHistory: ReadHistory) {
        readHistory.lastReadTime = System.currentTimeMillis()
        val old = getEntity(readHistory.bookId)
        if (old == null) {
            insert(readHistory)
        } else {
            readHistory.id = old.id
            readHistory.addBookShelf = readHistory.addBookShelf || old.addBookShelf
            update(readHistory)
        }
    }
}
