/*
 * Defines the concrete Room database behind NovelBookDataBase: ten tables, eight of which carry a
 * bookId column, plus Room's own room_master_table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, opens and validates that schema at version 1, and the
 * SupportSQLiteOpenHelper made from the configuration runs those hooks when the file is opened.
 * createInvalidationTracker names the same ten tables so that writes through any DAO notify
 * observers of the tables they touch. Each DAO getter builds its implementation lazily, once,
 * under a lock on this instance, and passes it this database, so all DAOs share one open helper
 * and one transaction state.
 */
package com.ralteto.booklib.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the abstract hooks of NovelBookDataBase: schema creation and checking, change tracking,
 * bulk clearing, converter requirements and one cached instance of each DAO.
 */
public final class NovelBookDataBase_Impl extends NovelBookDataBase {
  /**
   * Each DAO field stays null until its getter first runs; volatile lets the unlocked first read
   * in the getter see an instance that another thread fully built inside the lock.
   */
  private volatile BookChapterDao _bookChapterDao;

  private volatile BookFreeDurationDao _bookFreeDurationDao;

  private volatile BookMarkDao _bookMarkDao;

  private volatile ReadHistoryDao _readHistoryDao;

  private volatile BookReadTimeDao _bookReadTimeDao;

  private volatile BookShelfDao _bookShelfDao;

  private volatile BrowseHistoryDao _browseHistoryDao;

  private volatile ChapterReadStatusDao _chapterReadStatusDao;

  private volatile ReadChapterCountDao _readChapterCountDao;

  private volatile BookShelfGroupDao _bookShelfGroupDao;

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed in
    // the builder, because ten deletes plus a VACUUM can take noticeable time.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction so that the same handle runs the
    // deletes, the checkpoint and the VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through super rather than _db so Room's own begin and end steps,
      // including invalidation tracking, run; all ten deletes then commit together or not at all.
      super.beginTransaction();
      // DELETE empties each table but keeps its structure and indexes, and it does not touch
      // sqlite_sequence, so AUTOINCREMENT ids keep counting: if BookChapter once held ids up to
      // 50, the next insert after clearing still gets 51.
      _db.execSQL("DELETE FROM `BookChapter`");
      _db.execSQL("DELETE FROM `ReadHistory`");
      _db.execSQL("DELETE FROM `BookShelf`");
      _db.execSQL("DELETE FROM `BookShelfGroup`");
      _db.execSQL("DELETE FROM `BookReadTime`");
      _db.execSQL("DELETE FROM `BrowseHistory`");
      _db.execSQL("DELETE FROM `BookMark`");
      _db.execSQL("DELETE FROM `ChapterReadStatus`");
      _db.execSQL("DELETE FROM `BookFreeDuration`");
      _db.execSQL("DELETE FROM `ReadChapterCount`");
      // If any delete throws, this line is skipped and endTransaction in the finally block rolls
      // back every delete made so far.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means it is closed on success and on failure alike,
      // before the cleanup steps below run.
      super.endTransaction();
      // A FULL checkpoint copies pages from the write-ahead log back into the main file; only the
      // side effect matters, so the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
      // transaction the file is left at its current size rather than failing here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is full-text backed and the schema declares no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are keyed on these exact table names; a table left off this list would change
    // without notifying anyone watching it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookChapter","ReadHistory","BookShelf","BookShelfGroup","BookReadTime","BrowseHistory","BookMark","ChapterReadStatus","BookFreeDuration","ReadChapterCount");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version Room compares with the file's stored version to decide
    // between create, migrate or open. The two strings passed after the delegate are the identity
    // hashes RoomOpenHelper checks against room_master_table, and createAllTables writes the first
    // of them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only chapterName, chapterUrl and content may be null; every INTEGER column is NOT NULL,
        // so the entity must give them a value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `catalogueId` INTEGER NOT NULL, `chapterName` TEXT, `chapterUrl` TEXT, `content` TEXT, `downloaded` INTEGER NOT NULL)");
        // The composite index is non-unique, so several rows may share a bookId and chapterId
        // pair; it serves lookups that filter on bookId alone or on bookId with chapterId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BookChapter_bookId_chapterId` ON `BookChapter` (`bookId`, `chapterId`)");
        // All text columns in ReadHistory are NOT NULL, so inserting a row with a null title,
        // coverImg or author fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `catalogueId` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `page` INTEGER NOT NULL, `coverImg` TEXT NOT NULL, `author` TEXT NOT NULL, `addBookShelf` INTEGER NOT NULL, `lastReadTime` INTEGER NOT NULL)");
        // bookName and coverImg are the only nullable columns; chapterName and groupName must be
        // present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookShelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT, `coverImg` TEXT, `finish` INTEGER NOT NULL, `haveRead` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `readChapter` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `localBook` INTEGER NOT NULL)");
        // The key column here is localId rather than id; groupNetID is a separate, non-unique
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookShelfGroup` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupNetID` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `localGroup` INTEGER NOT NULL)");
        // No column here refers to a book; each row holds two integer values under its own auto
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookReadTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `markTime` INTEGER NOT NULL)");
        // bookId is a plain primary key without AUTOINCREMENT, so the table holds at most one row
        // per book and a second insert with the same bookId conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowseHistory` (`bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `coverImg` TEXT NOT NULL, `lastReadTime` INTEGER NOT NULL, `existShelf` INTEGER NOT NULL, `finish` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // Bookmarks use an auto id, so one book may have any number of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterPos` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapterPage` INTEGER NOT NULL, `markContent` TEXT NOT NULL, `markTime` INTEGER NOT NULL, `textSize` INTEGER NOT NULL)");
        // Rows have their own auto id and nothing in the schema makes a bookId and chapterPos pair
        // unique, so duplicates for the same chapter are possible.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterReadStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterPos` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, `finishTask` INTEGER NOT NULL)");
        // Keyed on bookId alone, giving at most one endReadTime per book.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookFreeDuration` (`bookId` INTEGER NOT NULL, `endReadTime` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // Keyed on bookId alone, giving at most one readCount per book.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadChapterCount` (`bookId` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // RoomOpenHelper reads this table on each open to check that the file's schema matches the
        // hash this code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one hash row even if table creation runs again on a file
        // that already has it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '553735b458f80b5ce81628fe7ef037df')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in no particular order, which is fine because the schema declares no
        // foreign keys between them.
        _db.execSQL("DROP TABLE IF EXISTS `BookChapter`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `BookShelf`");
        _db.execSQL("DROP TABLE IF EXISTS `BookShelfGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `BookReadTime`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowseHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `BookMark`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterReadStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `BookFreeDuration`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadChapterCount`");
        // Registered callbacks hear of a destructive migration only after all ten tables are gone,
        // and before RoomOpenHelper recreates them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before callbacks run, so both work
        // against this open handle.
        mDatabase = _db;
        // The tracker sets up its change-tracking state on this connection before any callback can
        // write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This removes any full-text sync triggers before a migration runs; with no full-text
        // tables in this schema it finds none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected shape of each table from the entity definitions and
        // compares it with what the file really contains. Column arguments are name, declared
        // type, not-null flag, primary-key position (0 for none), default value and origin: id is
        // INTEGER, not null, key position 1, while chapterName is TEXT, nullable, not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsBookChapter = new HashMap<String, TableInfo.Column>(8);
        _columnsBookChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("catalogueId", new TableInfo.Column("catalogueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("chapterUrl", new TableInfo.Column("chapterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty set means the comparison demands that the file hold no foreign keys on
        // BookChapter.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookChapter = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique and orders both columns ascending, matching the CREATE
        // INDEX statement; a unique index or different column order would fail the check.
        _indicesBookChapter.add(new TableInfo.Index("index_BookChapter_bookId_chapterId", false, Arrays.asList("bookId", "chapterId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBookChapter = new TableInfo("BookChapter", _columnsBookChapter, _foreignKeysBookChapter, _indicesBookChapter);
        final TableInfo _existingBookChapter = TableInfo.read(_db, "BookChapter");
        // The first mismatched table ends validation; RoomOpenHelper treats a false result as a
        // failed migration and throws, with a message listing the expected and found shapes.
        if (!_infoBookChapter.equals(_existingBookChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "BookChapter(com.ralteto.booklib.db.BookChapter).\n"
                  + " Expected:\n" + _infoBookChapter + "\n"
                  + " Found:\n" + _existingBookChapter);
        }
        // ReadHistory expects eleven columns, all not null, with id as the only key column and no
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsReadHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsReadHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("catalogueId", new TableInfo.Column("catalogueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("coverImg", new TableInfo.Column("coverImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("addBookShelf", new TableInfo.Column("addBookShelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistory.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadHistory = new TableInfo("ReadHistory", _columnsReadHistory, _foreignKeysReadHistory, _indicesReadHistory);
        final TableInfo _existingReadHistory = TableInfo.read(_db, "ReadHistory");
        if (!_infoReadHistory.equals(_existingReadHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadHistory(com.ralteto.booklib.db.ReadHistory).\n"
                  + " Expected:\n" + _infoReadHistory + "\n"
                  + " Found:\n" + _existingReadHistory);
        }
        // BookShelf expects twelve columns, of which only bookName and coverImg may be null.
        final HashMap<String, TableInfo.Column> _columnsBookShelf = new HashMap<String, TableInfo.Column>(12);
        _columnsBookShelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("haveRead", new TableInfo.Column("haveRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("recommend", new TableInfo.Column("recommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("readChapter", new TableInfo.Column("readChapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("localBook", new TableInfo.Column("localBook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookShelf = new TableInfo("BookShelf", _columnsBookShelf, _foreignKeysBookShelf, _indicesBookShelf);
        final TableInfo _existingBookShelf = TableInfo.read(_db, "BookShelf");
        if (!_infoBookShelf.equals(_existingBookShelf)) {
          return new RoomOpenHelper.ValidationResult(false, "BookShelf(com.ralteto.booklib.db.BookShelf).\n"
                  + " Expected:\n" + _infoBookShelf + "\n"
                  + " Found:\n" + _existingBookShelf);
        }
        // The key column for shelf groups is localId at position 1; the other four columns are not
        // null.
        final HashMap<String, TableInfo.Column> _columnsBookShelfGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsBookShelfGroup.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelfGroup.put("groupNetID", new TableInfo.Column("groupNetID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelfGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelfGroup.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelfGroup.put("localGroup", new TableInfo.Column("localGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookShelfGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookShelfGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookShelfGroup = new TableInfo("BookShelfGroup", _columnsBookShelfGroup, _foreignKeysBookShelfGroup, _indicesBookShelfGroup);
        final TableInfo _existingBookShelfGroup = TableInfo.read(_db, "BookShelfGroup");
        if (!_infoBookShelfGroup.equals(_existingBookShelfGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "BookShelfGroup(com.ralteto.booklib.db.BookShelfGroup).\n"
                  + " Expected:\n" + _infoBookShelfGroup + "\n"
                  + " Found:\n" + _existingBookShelfGroup);
        }
        // BookReadTime expects just its id key plus two not-null integers.
        final HashMap<String, TableInfo.Column> _columnsBookReadTime = new HashMap<String, TableInfo.Column>(3);
        _columnsBookReadTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookReadTime.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookReadTime.put("markTime", new TableInfo.Column("markTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookReadTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookReadTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookReadTime = new TableInfo("BookReadTime", _columnsBookReadTime, _foreignKeysBookReadTime, _indicesBookReadTime);
        final TableInfo _existingBookReadTime = TableInfo.read(_db, "BookReadTime");
        if (!_infoBookReadTime.equals(_existingBookReadTime)) {
          return new RoomOpenHelper.ValidationResult(false, "BookReadTime(com.ralteto.booklib.db.BookReadTime).\n"
                  + " Expected:\n" + _infoBookReadTime + "\n"
                  + " Found:\n" + _existingBookReadTime);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowseHistory = new HashMap<String, TableInfo.Column>(8);
        // bookId is the sole key column at position 1, matching PRIMARY KEY(bookId) in the create
        // statement.
        _columnsBrowseHistory.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("coverImg", new TableInfo.Column("coverImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("existShelf", new TableInfo.Column("existShelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowseHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowseHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowseHistory = new TableInfo("BrowseHistory", _columnsBrowseHistory, _foreignKeysBrowseHistory, _indicesBrowseHistory);
        final TableInfo _existingBrowseHistory = TableInfo.read(_db, "BrowseHistory");
        if (!_infoBrowseHistory.equals(_existingBrowseHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowseHistory(com.ralteto.booklib.db.BrowseHistory).\n"
                  + " Expected:\n" + _infoBrowseHistory + "\n"
                  + " Found:\n" + _existingBrowseHistory);
        }
        // BookMark expects eight not-null columns keyed by its auto id, with no index on bookId.
        final HashMap<String, TableInfo.Column> _columnsBookMark = new HashMap<String, TableInfo.Column>(8);
        _columnsBookMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterPos", new TableInfo.Column("chapterPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapterPage", new TableInfo.Column("chapterPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("markContent", new TableInfo.Column("markContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("markTime", new TableInfo.Column("markTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("textSize", new TableInfo.Column("textSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookMark = new TableInfo("BookMark", _columnsBookMark, _foreignKeysBookMark, _indicesBookMark);
        final TableInfo _existingBookMark = TableInfo.read(_db, "BookMark");
        if (!_infoBookMark.equals(_existingBookMark)) {
          return new RoomOpenHelper.ValidationResult(false, "BookMark(com.ralteto.booklib.db.BookMark).\n"
                  + " Expected:\n" + _infoBookMark + "\n"
                  + " Found:\n" + _existingBookMark);
        }
        // ChapterReadStatus expects five not-null integer columns and no indexes.
        final HashMap<String, TableInfo.Column> _columnsChapterReadStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsChapterReadStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterReadStatus.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterReadStatus.put("chapterPos", new TableInfo.Column("chapterPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterReadStatus.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterReadStatus.put("finishTask", new TableInfo.Column("finishTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterReadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterReadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterReadStatus = new TableInfo("ChapterReadStatus", _columnsChapterReadStatus, _foreignKeysChapterReadStatus, _indicesChapterReadStatus);
        final TableInfo _existingChapterReadStatus = TableInfo.read(_db, "ChapterReadStatus");
        if (!_infoChapterReadStatus.equals(_existingChapterReadStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterReadStatus(com.ralteto.booklib.db.ChapterReadStatus).\n"
                  + " Expected:\n" + _infoChapterReadStatus + "\n"
                  + " Found:\n" + _existingChapterReadStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsBookFreeDuration = new HashMap<String, TableInfo.Column>(2);
        // As in BrowseHistory, bookId alone is the key column.
        _columnsBookFreeDuration.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookFreeDuration.put("endReadTime", new TableInfo.Column("endReadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookFreeDuration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookFreeDuration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookFreeDuration = new TableInfo("BookFreeDuration", _columnsBookFreeDuration, _foreignKeysBookFreeDuration, _indicesBookFreeDuration);
        final TableInfo _existingBookFreeDuration = TableInfo.read(_db, "BookFreeDuration");
        if (!_infoBookFreeDuration.equals(_existingBookFreeDuration)) {
          return new RoomOpenHelper.ValidationResult(false, "BookFreeDuration(com.ralteto.booklib.db.BookFreeDuration).\n"
                  + " Expected:\n" + _infoBookFreeDuration + "\n"
                  + " Found:\n" + _existingBookFreeDuration);
        }
        final HashMap<String, TableInfo.Column> _columnsReadChapterCount = new HashMap<String, TableInfo.Column>(2);
        // bookId is again the sole key column, so each book has at most one count row.
        _columnsReadChapterCount.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadChapterCount.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadChapterCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadChapterCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadChapterCount = new TableInfo("ReadChapterCount", _columnsReadChapterCount, _foreignKeysReadChapterCount, _indicesReadChapterCount);
        final TableInfo _existingReadChapterCount = TableInfo.read(_db, "ReadChapterCount");
        if (!_infoReadChapterCount.equals(_existingReadChapterCount)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadChapterCount(com.ralteto.booklib.db.ReadChapterCount).\n"
                  + " Expected:\n" + _infoReadChapterCount + "\n"
                  + " Found:\n" + _existingReadChapterCount);
        }
        // Reaching this line means all ten tables matched their expected shape, so the file is
        // accepted as is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "553735b458f80b5ce81628fe7ef037df", "1b4a87f90ce45627f9d3df61969c8d7f");
    // The file name comes from the Room configuration; a null name gives an in-memory database
    // under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the Room builder decides which SQLite binding actually opens the file;
    // RoomOpenHelper only supplies the callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so moving past version 1 relies on migrations added in
    // the builder or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation declares; Room checks
    // these against the converters supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookChapterDao.class, BookChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadHistoryDao.class, ReadHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookShelfDao.class, BookShelfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookShelfGroupDao.class, BookShelfGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrowseHistoryDao.class, BrowseHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkDao.class, BookMarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterReadStatusDao.class, ChapterReadStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookFreeDurationDao.class, BookFreeDurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookReadTimeDao.class, BookReadTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadChapterCountDao.class, ReadChapterCountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO quickly, and only the first
   * callers take the lock on this database.
   */
  @Override
  public BookChapterDao getBookChapterDao() {
    if (_bookChapterDao != null) {
      return _bookChapterDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building their own DAO.
        if(_bookChapterDao == null) {
          _bookChapterDao = new BookChapterDao_Impl(this);
        }
        return _bookChapterDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getBookChapterDao, for the BookFreeDuration DAO.
   */
  @Override
  public BookFreeDurationDao getBookFreeDurationDao() {
    if (_bookFreeDurationDao != null) {
      return _bookFreeDurationDao;
    } else {
      synchronized(this) {
        if(_bookFreeDurationDao == null) {
          _bookFreeDurationDao = new BookFreeDurationDao_Impl(this);
        }
        return _bookFreeDurationDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, for the BookMark DAO.
   */
  @Override
  public BookMarkDao getBookMarkDao() {
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  /**
   * Returns the ReadHistory DAO, built lazily under the same lock as the other getters.
   */
  @Override
  public ReadHistoryDao getBookReadHistoryDao() {
    if (_readHistoryDao != null) {
      return _readHistoryDao;
    } else {
      synchronized(this) {
        if(_readHistoryDao == null) {
          _readHistoryDao = new ReadHistoryDao_Impl(this);
        }
        return _readHistoryDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, for the BookReadTime DAO.
   */
  @Override
  public BookReadTimeDao getBookReadTimeDao() {
    if (_bookReadTimeDao != null) {
      return _bookReadTimeDao;
    } else {
      synchronized(this) {
        if(_bookReadTimeDao == null) {
          _bookReadTimeDao = new BookReadTimeDao_Impl(this);
        }
        return _bookReadTimeDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, for the BookShelf DAO.
   */
  @Override
  public BookShelfDao getBookShelfDao() {
    if (_bookShelfDao != null) {
      return _bookShelfDao;
    } else {
      synchronized(this) {
        if(_bookShelfDao == null) {
          _bookShelfDao = new BookShelfDao_Impl(this);
        }
        return _bookShelfDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, for the BrowseHistory DAO.
   */
  @Override
  public BrowseHistoryDao getBrowseHistoryDao() {
    if (_browseHistoryDao != null) {
      return _browseHistoryDao;
    } else {
      synchronized(this) {
        if(_browseHistoryDao == null) {
          _browseHistoryDao = new BrowseHistoryDao_Impl(this);
        }
        return _browseHistoryDao;
      }
    }
  }

  /**
   * Returns the ChapterReadStatus DAO, built lazily under the same lock.
   */
  @Override
  public ChapterReadStatusDao getChapterReadDao() {
    if (_chapterReadStatusDao != null) {
      return _chapterReadStatusDao;
    } else {
      synchronized(this) {
        if(_chapterReadStatusDao == null) {
          _chapterReadStatusDao = new ChapterReadStatusDao_Impl(this);
        }
        return _chapterReadStatusDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, for the ReadChapterCount DAO.
   */
  @Override
  public ReadChapterCountDao getReadChapterCountDao() {
    if (_readChapterCountDao != null) {
      return _readChapterCountDao;
    } else {
      synchronized(this) {
        if(_readChapterCountDao == null) {
          _readChapterCountDao = new ReadChapterCountDao_Impl(this);
        }
        return _readChapterCountDao;
      }
    }
  }

  /**
   * Returns the BookShelfGroup DAO; all getters lock the same monitor, so a first call here can
   * briefly wait on a first call to another getter.
   */
  @Override
  public BookShelfGroupDao getShelfGroupDao() {
    if (_bookShelfGroupDao != null) {
      return _bookShelfGroupDao;
    } else {
      synchronized(this) {
        if(_bookShelfGroupDao == null) {
          _bookShelfGroupDao = new BookShelfGroupDao_Impl(this);
        }
        return _bookShelfGroupDao;
      }
    }
  }
}
