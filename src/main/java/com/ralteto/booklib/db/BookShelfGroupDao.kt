package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ralteto.booklib.bean.BookAndGroup
import com.ralteto.booklib.bean.GroupAndBookIds

import kotlinx.coroutines.flow.Flow

/**
 * Books point to a group by name, not localId. Renaming a group means updating this table and
 * BookShelfDao.updateBookGroupName together.
 */
@Dao
interface BookShelfGroupDao {

    /**
     * 插入一个分组，冲突时替换
     * @param group 分组实体类
     * @return 新插入分组的localId
     * @see BookShelfGroup
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(group: BookShelfGroup): Long


    /**
     * Only localId can conflict. Groups with localId 0 each get a new id, so inserting one name
     * twice leaves two rows.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(groups: List<BookShelfGroup>)

    /**
     * 根据localId更新groupName
     * @param name 新的groupName
     * @param gLocalId 分组的localId
     */
    @Query("UPDATE BookShelfGroup set groupName=:name where  localId=:gLocalId")
    fun updateGroupName(gLocalId: Long, name: String)

    /**
     * Matched by name, so every row with that name gets the new time.
     */
    @Query("UPDATE BookShelfGroup set createTime=:time where  groupName=:gName")
    fun updateGroupTime(gName: String, time: Long)


    /**
     * 删除所有数据
     */
    @Query("delete from BookShelfGroup")
    fun deleteAllGroup()


    /**
     * 删除指定名称的分组
     */
    @Query("delete from BookShelfGroup where groupName=:gName")
    fun deleteGroupByName(gName: String)

    /**
     * 删除名称在列表中的所有分组
     */
    @Query("delete from BookShelfGroup where groupName in (:names)")
    fun deleteByName(names: List<String>)

    /**
     * 获取表中所有数据
     * @return 所有分组
     * @see BookShelfGroup
     */
    @Query("SELECT * FROM BookShelfGroup")
    fun getAllGroup(): Flow<List<BookShelfGroup>>


    /**
     * 获取表中所有数据
     * @return GroupAndBookIds groupName和bookId的关联表
     * @see GroupAndBookIds
     */
    @Query("SELECT * FROM BookShelfGroup")
    @Transaction
    fun getGroupBookIds(): List<GroupAndBookIds>


    /**
     * 获取表中所有数据
     * @return BookAndGroup 分组和书籍的关联表
     * @see BookAndGroup
     */
    @Query("SELECT * FROM BookShelfGroup")
    @Transaction
    fun getBookGroup(): Flow<List<BookAndGroup>>


    /**
     * 获取表中所有分组
     * @return List<BookShelfGroup> 分組表的所有数据
     */
    @Query("SELECT * FROM BookShelfGroup")
    fun getAllGroups(): List<BookShelfGroup>


    /**
     * 获取指定localId的groupName
     * @param gLocalId 分組的localId
     * @return groupName
     * @see BookShelfGroup
     */
    @Query("SELECT groupName FROM BookShelfGroup where localId=:gLocalId")
    fun getGroupName(gLocalId: Long): Flow<String>


    /**
     * 获取指定localGroup的所有groupName
     * @param isLocal 是否本地分组
     * @return groupName列表
     * @see BookShelfGroup
     */
    @Query("SELECT groupName FROM BookShelfGroup where localGroup=:isLocal")
    fun getGroupNameByLocal(isLocal: Int = 1): List<String>
}
