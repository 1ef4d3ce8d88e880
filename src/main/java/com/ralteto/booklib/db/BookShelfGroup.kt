package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BookShelfGroup")
class BookShelfGroup {
    @ColumnInfo(name = "groupName")
    var groupName: String = ""

    /**
     * With autoGenerate, Room treats the default 0 as unset and assigns a new localId on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "localId")
    var localId: Long = 0

    @ColumnInfo(name = "localGroup")
    var localGroup: Int = 0

    @ColumnInfo(name = "groupNetID")
    var groupNetID = 0

    @ColumnInfo(name = "createTime")
    var createTime = 0L

    //只按groupName判断两个分组是否相等
    override fun equals(other: Any?): Boolean {
        other as BookShelfGroup
        return this.groupName == other.groupName
    }

    override fun hashCode(): Int {
        return this.groupName.hashCode()
    }
}
