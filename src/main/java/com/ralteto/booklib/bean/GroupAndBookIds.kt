package com.ralteto.booklib.bean

import androidx.room.Embedded
import androidx.room.Relation
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookShelfGroup

/**
 * 文件名：GroupAndBookIds
 * 描述：书架组数据关联
 */
data class GroupAndBookIds(
    @Embedded
    val group: BookShelfGroup,
    @Relation(
        entity = BookShelf::class,
        parentColumn = "groupName",
        entityColumn = "groupName",
        projection = ["bookId"]
    )
    var coverList: List<Int> = ArrayList()
)
