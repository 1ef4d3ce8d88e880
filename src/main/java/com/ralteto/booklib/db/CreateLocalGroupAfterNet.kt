/*
 * Inserts a shelf group by name and network id, without setting localGroup or notifying observers.
 */
package com.ralteto.booklib.db

internal suspend fun BookViewModel.createLocalGroupAfterNet(group: String, gNetId: Int) {
    val shelfGroup = BookShelfGroup()
    shelfGroup.groupName = group
    shelfGroup.groupNetID = gNetId
    groupDao.insertGroup(shelfGroup)
}
