/*
 * Returns the shelf-group DAO from NovelBookDataBase.getInstance() each time it is invoked.
 */
package com.ralteto.booklib.db

object BookViewModelGroupDao : () -> BookShelfGroupDao {
    override fun invoke(): BookShelfGroupDao {
        return NovelBookDataBase.getInstance().getShelfGroupDao()
    }
}
