/*
 * Gets the read chapter count DAO from the database when invoked.
 */
package com.ralteto.booklib.db

// Initializer for BookViewModel's readChapterCountDao.
internal object ReadChapterCountDaoProvider :
    Function0<ReadChapterCountDao> {
    /**
     * Looks up the database again on every invoke.
     */
    override fun invoke(): ReadChapterCountDao =
        NovelBookDataBase.getInstance().getReadChapterCountDao()
}
