/*
 * Stores each list of shelf groups it receives in the model's allGroups.
 */
package com.ralteto.booklib.db

class AllGroupsUpdater(private val model: BookViewModel) : suspend (ArrayList<BookShelfGroup>) -> Unit {
    override suspend fun invoke(p1: ArrayList<BookShelfGroup>) {
        model.allGroups.value = p1
    }
}
