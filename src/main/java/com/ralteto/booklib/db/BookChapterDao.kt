/*
 * Room DAO over the BookChapter table: lookups by book and chapter number, neighbour queries that
 * pick the next or previous chapters in order, and bulk inserts. The catalogue overload of
 * addChapter reads the book's stored chapter numbers, drops catalogue entries already present and
 * inserts the rest through the list overload, all inside one transaction.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ralteto.booklib.bean.BookCatalogue

//书本章节操作
@Dao
interface BookChapterDao {
    @Query("select * from BookChapter where bookId=:bookid order by chapterId asc")
    fun getBookChaptersById(bookid: Int): List<BookChapter>

    /**
     * Returns null both when no row matches and when the chapter row exists but its content has
     * not been filled in yet.
     */
    @Query("select content from BookChapter where bookId=:bookid and chapterId=:cid ")
    fun getChapterContent(bookid: Int, cid: Int): String?

    @Query("select * from BookChapter where bookId=:bookid and content is null ")
    fun getEmptyContentChapter(bookid: Int): List<BookChapter>

    @Query("select * from BookChapter where booKId = :bookId order by chapterId asc limit 1 offset 0")
    fun getFirstChapter(bookId: Int): BookChapter?

    @Query("select * from BookChapter where booKId = :bookId order by chapterId desc limit 1 offset 0")
    fun getLastChapter(bookId: Int): BookChapter?

    @Query("select * from BookChapter where bookId = :bookId and chapterId = :chapterId")
    fun getChapterEntity(bookId: Int, chapterId: Long): BookChapter?

    @Query("select * from BookChapter where booKId = :bookId and chapterId > :chapterId order by chapterId limit :downloadCounts offset 0")
    fun getAfterChapterId(bookId: Int, chapterId: Long, downloadCounts: Int): List<BookChapter>

    /**
     * Sorted descending so the closest earlier chapters come first; for chapterId 10 and
     * downloadCounts 3 it returns chapters 9, 8 and 7 in that order.
     */
    @Query("select * from BookChapter where booKId = :bookId and chapterId < :chapterId order by chapterId desc limit :downloadCounts offset 0")
    fun getBeforeChapterId(bookId: Int, chapterId: Long, downloadCounts: Int): List<BookChapter>

    @Query("select COUNT(*) from BookChapter where bookId = :bookId")
    fun getChapterSizeByBookId(bookId: Int): Int

    @Query("select chapterId from BookChapter where bookId = :bookId")
    fun getChapterIds(bookId: Int): List<Int>

    @Insert
    fun insertChapter(chapter: BookChapter)

    @Delete
    fun deleteChapter(chapter: BookChapter)

    @Query("delete from BookChapter where bookId=:bid")
    fun deleteChapterByBookId(bid: Int)

    @Query("delete from BookChapter")
    fun deleteAll()

    @Update
    fun updateChapter(chapter: BookChapter)

    /**
     * Wraps the per-row inserts in one transaction, so an exception from any insert rolls back the
     * whole list.
     */
    @Transaction
    fun addChapter(chapters: List<BookChapter>) {
        for (chapter in chapters) {
            insertChapter(chapter)
        }
    }

    /**
     * Only catalogue entries whose chapter number is not already stored become new rows; with
     * stored ids [1, 2] and catalogue chapters 1, 2 and 3, only chapter 3 is inserted, and nothing
     * is inserted when all are present.
     */
    @Transaction
    fun addChapter(bookId: Int, chapters: List<BookCatalogue>) {
        val needAddChapter = mutableListOf<BookChapter>()
        val originChapterId = getChapterIds(bookId)
        for (chapter in chapters) {
            if (!originChapterId.contains(chapter.chapter)) {
                val bookChapter = BookChapter().apply {
                    this.bookId = bookId
                    chapterId = chapter.chapter
                    chapterName = chapter.chapterName
                    catalogueId = chapter.id
                    chapterUrl = chapter.contentUrl
                }
                needAddChapter.add(bookChapter)
            }
        }
        if (needAddChapter.isNotEmpty()) {
            addChapter(needAddChapter)
        }
    }
}
