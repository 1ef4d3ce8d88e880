/*
 * Gets the read time DAO from the database when invoked.
 */
package com.ralteto.booklib.db

// Initializer for BookViewModel's readTimeDao.
internal object ReadTimeDaoProvider :
    Function0<BookReadTimeDao> {
    /**
     * Looks up the database again on every invoke.
     */
    override fun invoke(): BookReadTimeDao =
        NovelBookDataBase.getInstance().getBookReadTimeDao()
}
