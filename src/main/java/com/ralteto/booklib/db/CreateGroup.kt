/*
 * Builds a BookShelfGroup from the given name, network id and local flag, and stores it through
 * groupDao.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.createGroup(group: String, gNetId: Int, isLocal: Int) {
    val shelfGroup = BookShelfGroup()
    shelfGroup.groupName = group
    shelfGroup.groupNetID = gNetId
    shelfGroup.localGroup = isLocal
    groupDao.insertGroup(shelfGroup)
    // LiveData must be updated on the main thread
    withContext(Dispatchers.Main) {
        setInsertGroupName(group)
    }
}
