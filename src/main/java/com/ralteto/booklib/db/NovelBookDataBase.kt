/*
 * Declares the Room database stored under the name "NovelBook", with ten entity tables and one DAO
 * accessor per table. Callers get a single shared instance through getInstance, which builds it
 * lazily from the application context.
 */
package com.ralteto.booklib.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.ui2.AppContextHolder

@Database(
    entities = [
        BookChapter::class,
        ReadHistory::class,
        BookShelf::class,
        BookShelfGroup::class,
        BookReadTime::class,
        BrowseHistory::class,
        BookMark::class,
        ChapterReadStatus::class,
        BookFreeDuration::class,
        ReadChapterCount::class
               ],
    version = 1,
    exportSchema = false
)
abstract class NovelBookDataBase : RoomDatabase() {
    abstract fun getBookShelfDao(): BookShelfDao
    abstract fun getBookReadTimeDao(): BookReadTimeDao
    abstract fun getBookMarkDao(): BookMarkDao
    abstract fun getBookFreeDurationDao(): BookFreeDurationDao
    abstract fun getShelfGroupDao(): BookShelfGroupDao
    abstract fun getBookChapterDao(): BookChapterDao
    abstract fun getBookReadHistoryDao(): ReadHistoryDao
    abstract fun getBrowseHistoryDao(): BrowseHistoryDao
    abstract fun getChapterReadDao(): ChapterReadStatusDao
    abstract fun getReadChapterCountDao(): ReadChapterCountDao

    companion object {
        @Volatile
        private var instance: NovelBookDataBase? = null
        fun getInstance(): NovelBookDataBase {
            // The volatile field is read first without locking. Only when it is null does a thread
            // lock on the class and check again, so concurrent first callers build one database
            // and later calls skip the lock.
            return instance ?: synchronized(NovelBookDataBase::class) {
                instance
                    ?: Room.databaseBuilder(
                        AppContextHolder.contextProvider.getContext(),
                        NovelBookDataBase::class.java,
                        "NovelBook"
                           ).build().also { instance = it }
            }
        }
    }
}
