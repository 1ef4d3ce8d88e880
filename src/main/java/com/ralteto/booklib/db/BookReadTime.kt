package com.ralteto.booklib.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate one on insert.
 */
@Entity(tableName = "BookReadTime")
data class BookReadTime(
    @PrimaryKey(autoGenerate = true) val id:Int,
    var time:Int,
    var markTime:Long
){
    override fun toString(): String {
        return "BookReadTime(id=$id, time=$time, markTime=$markTime)"
    }
}
