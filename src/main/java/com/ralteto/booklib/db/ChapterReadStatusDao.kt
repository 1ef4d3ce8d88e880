/*
 * Room queries that look up, insert and bulk-update chapter read status rows, and clear the whole
 * table.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 浏览章节状态操作
 */
@Dao
interface ChapterReadStatusDao {

    /**
     * Returns one matching row, or null when that chapter has no record yet.
     */
    @Query("SELECT * FROM ChapterReadStatus where bookId=:bid and chapterPos=:pos ")
    fun getChapterStatus(bid: Int, pos: Int): ChapterReadStatus?

    @Insert
    fun insertChapterStatus(status: ChapterReadStatus)

    /**
     * With the default type 0, this finds any chapter whose finishTask still has the entity's
     * default value.
     */
    @Query("SELECT * FROM ChapterReadStatus where bookId=:bid and finishTask=:type limit 1")
    fun getChapterNotFinish(bid: Int, type: Int = 0): ChapterReadStatus?

    @Query("UPDATE ChapterReadStatus SET  finishTask=:finishType WHERE bookId=:bid ")
    fun updateChapterFinishType(bid: Int, finishType: Int)

    /**
     * Removes every chapter status for every book.
     */
    @Query("delete from ChapterReadStatus")
    fun deleteAll()
}
