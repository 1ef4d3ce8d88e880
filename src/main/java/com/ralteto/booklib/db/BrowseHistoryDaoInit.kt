/*
 * Fetches the browse history DAO from NovelBookDataBase.getInstance() on every invocation.
 */
package com.ralteto.booklib.db

internal object BrowseHistoryDaoInit : () -> BrowseHistoryDao {
    override fun invoke(): BrowseHistoryDao  = NovelBookDataBase.getInstance().getBrowseHistoryDao()
}
