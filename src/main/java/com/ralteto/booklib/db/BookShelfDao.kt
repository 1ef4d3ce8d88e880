package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

/**
 * Books with no group store groupName as the empty string, and createTime sets the newest-first
 * order of the sorted queries.
 */
@Dao
interface BookShelfDao {

    /**
     * 插入书籍，冲突时替换
     * @param bookShelves 书籍实体类
     * @see BookShelf
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookShelves: BookShelf)

    /**
     * With REPLACE, a row whose bookId already exists is deleted and inserted again, so every
     * column takes the new value.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<BookShelf>)


    /**
     * 更新书籍
     * @param bookShelves 书籍实体类
     * @see BookShelf
     */
    @Update
    fun update(vararg bookShelves: BookShelf)

    /**
     * Rows are matched by primary key; a book whose key is not in the table is skipped, not
     * inserted.
     */
    @Update
    fun update(list: List<BookShelf>)


    /**
     * 删除书籍
     * @param bookShelves 书籍实体类
     * @see BookShelf
     */
    @Delete
    fun delete(vararg bookShelves: BookShelf)


    /**
     * 获取所有书籍，按添加时间倒序
     *
     * @return 所有书籍
     * @see BookShelf
     */
    @Query("SELECT * FROM BookShelf order by createTime desc")
    fun getAllBookByTimeDesc(): Flow<List<BookShelf>>


    /**
     * 获取所有书籍的bookId
     *
     * @return 返回所有书籍的ID
     */
    @Query("SELECT bookId FROM BookShelf ")
    fun getAllBookId(): List<Int>

    /**
     * 获取所有没有分组的书籍的bookId
     *
     * @return 返回所有书籍的ID
     */
    @Query("SELECT bookId FROM BookShelf where groupName=''")
    fun getAllBookIdNotGroup(): List<Int>

    /**
     * 获取书架上的所有书籍
     *
     * @return 所有书籍
     */
    @Query("SELECT * FROM BookShelf")
    fun getAllShelfBook(): Flow<List<BookShelf>>

    /**
     * Ungrouped means groupName = '' exactly; a NULL groupName would not match here or in
     * getAllBookIdNotGroup.
     */
    @Query("SELECT * FROM BookShelf where groupName = '' order by createTime desc")
    fun getAllShelfBookNoGroup(): Flow<List<BookShelf>>


    /**
     * 获取指定分组的书籍，按添加时间倒序
     *
     * @param gName 分组名称
     * @return 该分组的书籍
     */
    @Query("SELECT * FROM BookShelf where groupName =:gName order by createTime desc")
    fun getBookByGroup(gName: String): Flow<List<BookShelf>>

    /**
     * 获取指定分组的最后一次更新时间
     *
     * @param gName 分组名称
     * @return 返回对应 时间戳
     */
    @Query("SELECT createTime FROM BookShelf where groupName=:gName order by createTime desc limit 1")
    fun getBookByGroupOrderTime(gName: String): Long

    /**
     * 更新书籍的groupName
     * @param gName 新的groupName
     * @param oldName 旧的groupName
     */
    @Query("UPDATE BookShelf SET  groupName=:gName WHERE groupName=:oldName")
    fun updateBookGroupName(gName: String, oldName: String)


    /**
     * 更新书籍的groupName
     * @param gName 新的groupName
     * @param oldName 旧的groupName列表
     */
    @Query("UPDATE BookShelf SET  groupName=:gName WHERE groupName in (:oldName)")
    fun updateBookGroupName(gName: String, oldName: List<String>)


    /**
     * 更新書籍的分組
     * @param gName 新的groupName
     * @param list 需要更改的bookIdList
     */
    @Query("UPDATE BookShelf SET  groupName=:gName WHERE bookId IN (:list)")
    fun updateGroupByBookId(gName: String, list: List<Int>)


    /**
     * 更新书架书籍的 章节和阅读状态
     * @param bId 书籍id
     * @param chapter 阅读到的章节
     * @param cName 章节名称
     * @param read 是否阅读
     */
    @Query("UPDATE BookShelf SET  chapterName=:cName ,readChapter=:chapter ,haveRead=:read WHERE bookId=:bId")
    fun updateBookChapter(bId: Int, chapter: Int, cName: String, read: Int = 1)


    /**
     * 更新书籍本地添加时间
     * @param time 新的添加时间
     * @param bookId 书籍id
     */
    @Query("UPDATE BookShelf SET  createTime=:time WHERE bookId =:bookId")
    fun updateShelfTime(time: Long, bookId: Int)


    /**
     * Has no WHERE clause, so it clears the whole shelf, local books included.
     */
    @Query("delete from BookShelf")
    fun deleteAllBook()

    @Query("delete from BookShelf where bookId=:bid")
    fun deleteBookByBookId(bid: Int)

    @Query("DELETE  FROM BookShelf where bookId in (:ids)")
    fun deleteShelfBook(ids: List<Int>)

    /**
     * The default of 1 removes only books flagged localBook = 1; pass 0 to remove the others.
     */
    @Query("delete from BookShelf where localBook=:isLocal")
    fun deleteBookByLocal(isLocal: Int = 1)


    /**
     * Looks up a single row by bookId; getShelfBook runs the same lookup but returns it wrapped in
     * Flow.
     */
    @Query("select * from BookShelf where bookId = :bid")
    fun getBookById(bid: Int): BookShelf


    @Query("select * from BookShelf where bookId = :bookId")
    fun getShelfBook(bookId: Int): Flow<BookShelf>


    /**
     * Runs the same query as getAllBookId, and the SQL sets no order for the ids.
     */
    @Query("SELECT bookId FROM BookShelf ")
    fun getShelfBookId(): List<Int>
}
