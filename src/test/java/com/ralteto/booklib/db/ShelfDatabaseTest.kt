/*
 * Robolectric test of the shelf and group DAOs on the NovelBookDataBase singleton, run under a
 * plain Application, with AppContextHolder given the test application before each test; books are
 * inserted with and without a group, listed, then deleted.
 */
package com.ralteto.booklib.db

import android.app.Application
import app.ui2.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShelfDatabaseTest {

    @Before
    fun holdContext() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    /**
     * createTime equals the id, so any ordering by creation time follows the ids.
     */
    private fun book(id: Int, group: String) = BookShelf().apply {
        bookId = id
        bookName = "Book $id"
        groupName = group
        createTime = id.toLong()
    }

    @Test
    fun booksOnTheShelfAreListedInGroupsAndGoWhenDeleted() = runBlocking(Dispatchers.IO) {
        val db = NovelBookDataBase.getInstance()
        val shelf = db.getBookShelfDao()
        db.getShelfGroupDao().insertGroup(BookShelfGroup().apply { groupName = "Night" })
        shelf.insert(book(1, ""), book(2, "Night"), book(3, "Night"))

        assertEquals(listOf(1, 2, 3), shelf.getAllShelfBook().first().map { it.bookId }.sorted())
        // Expected newest first: book 3 (createTime 3) before book 2, while book 1's empty group
        // name keeps it out of "Night".
        assertEquals(listOf(3, 2), shelf.getBookByGroup("Night").first().map { it.bookId })
        assertEquals(listOf(1), shelf.getAllShelfBookNoGroup().first().map { it.bookId })
        assertEquals(listOf("Night"), db.getShelfGroupDao().getAllGroup().first().map { it.groupName })

        shelf.deleteShelfBook(listOf(2, 3))
        assertEquals(listOf(1), shelf.getAllBookId())
        assertEquals(emptyList<Int>(), shelf.getBookByGroup("Night").first().map { it.bookId })
    }
}
