/*
 * Callable supplier that fetches the chapter DAO from NovelBookDataBase.getInstance() on each
 * call.
 */
package com.ralteto.booklib.db

object BookChapterDaoFactory : () -> BookChapterDao {
    override fun invoke(): BookChapterDao {
        return NovelBookDataBase.getInstance().getBookChapterDao()
    }
}
