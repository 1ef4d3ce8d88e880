/*
 * Writes the group name into insertGroupName; createGroup calls it inside Dispatchers.Main.
 */
package com.ralteto.booklib.db

internal suspend fun BookViewModel.setInsertGroupName(group: String) {
    insertGroupName.value = group
}
