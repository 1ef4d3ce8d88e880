package com.ralteto.booklib.db

import kotlin.jvm.functions.Function0

// Initializer for BookViewModel's readChapterCountDao.
internal object ReadChapterCountDaoProvider :
    Function0<ReadChapterCountDao> {
    /**
     * The DAO is fetched from the database instance on every call.
     */
    override fun invoke(): ReadChapterCountDao =
        NovelBookDataBase.getInstance().getReadChapterCountDao()
}
