/*
 * Room result pairing a shelf group with the coverImg of each BookShelf whose groupName matches;
 * the projection loads only that column.
 */
package com.ralteto.booklib.bean

import androidx.room.Embedded
import androidx.room.Relation
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookShelfGroup

data class BookAndGroup(
    @Embedded val group: BookShelfGroup,
    @Relation(
        entity = BookShelf::class,
        parentColumn = "groupName",
        entityColumn = "groupName",
        projection = ["coverImg"],
    )
    var coverList: List<String> = ArrayList()
)
