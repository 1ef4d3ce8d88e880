/*
 * Fetches the bookmark DAO from NovelBookDataBase.getInstance() each time it is invoked.
 */
package com.ralteto.booklib.db

internal object BookMarkDaoInit : () -> BookMarkDao {
    override fun invoke(): BookMarkDao  = NovelBookDataBase.getInstance().getBookMarkDao()
}
