/*
 * Factory that fetches the free-duration DAO from the database singleton on every call, and
 * INSTANCE is one shared instance of it.
 */
package com.ralteto.booklib.db

internal class BookViewModelFreeDurationDao2 : () -> BookFreeDurationDao {
    override fun invoke(): BookFreeDurationDao {
        return NovelBookDataBase.getInstance().getBookFreeDurationDao()
    }

    companion object {
        @JvmField
        val INSTANCE = BookViewModelFreeDurationDao2()
    }
}
