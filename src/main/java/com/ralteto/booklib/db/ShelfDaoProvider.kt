/*
 * Gets the shelf DAO from the database each time it is invoked.
 */
package com.ralteto.booklib.db

// Initializer for BookViewModel's shelfDao.
internal object ShelfDaoProvider : Function0<BookShelfDao> {
    override fun invoke(): BookShelfDao = NovelBookDataBase.getInstance().getBookShelfDao()
}
