/*
 * Returns the read-history DAO from NovelBookDataBase.getInstance() whenever it is invoked.
 */
package com.ralteto.booklib.db

object BookViewModelHistoryDao : () -> ReadHistoryDao {
    override fun invoke(): ReadHistoryDao {
        return NovelBookDataBase.getInstance().getBookReadHistoryDao()
    }
}
