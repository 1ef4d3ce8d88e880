/*
 * Fetches the chapter read DAO from NovelBookDataBase.getInstance() on every invocation.
 */
package com.ralteto.booklib.db

internal object ChapterReadStatusDaoInit : () -> ChapterReadStatusDao {
    override fun invoke(): ChapterReadStatusDao  = NovelBookDataBase.getInstance().getChapterReadDao()
}
