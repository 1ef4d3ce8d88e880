/*
 * Packs the captured ids and groups JSON strings into a new SyncShelfData, then sets it on
 * syncShelfLive in run.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.SyncShelfData

class BookViewModelGetSyncShelf(private val model: BookViewModel,private val ids:String,
                                private val groupsJson:String) {
    fun run() {
        model.syncShelfLive.value = SyncShelfData(ids, groupsJson)
    }
}
