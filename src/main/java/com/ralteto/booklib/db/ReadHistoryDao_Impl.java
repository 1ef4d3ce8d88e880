/*
 * Maps ReadHistory records to and from the ReadHistory table through Room. Writes go through three
 * entity adapters (insert, delete by id, full update by id) and three shared statements (clear,
 * delete by bookId, set the shelf flag by bookId). Each write method wraps its work in its own
 * transaction. Reads rebuild ReadHistory objects column by column, turning NULL text into null
 * strings and the stored 0/1 shelf flag back into a boolean. The class extends ReadHistoryDao and
 * works on the RoomDatabase given to its constructor.
 */
package com.ralteto.booklib.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadHistoryDao_Impl extends ReadHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadHistory> __insertionAdapterOfReadHistory;

  private final EntityDeletionOrUpdateAdapter<ReadHistory> __deletionAdapterOfReadHistory;

  private final EntityDeletionOrUpdateAdapter<ReadHistory> __updateAdapterOfReadHistory;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  private final SharedSQLiteStatement __preparedStmtOfResetAddBookShelfStat;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadHistory = new EntityInsertionAdapter<ReadHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so an entity whose id is 0 is inserted
        // without an explicit id; OR ABORT makes a constraint conflict fail the statement rather
        // than replace the existing row.
        return "INSERT OR ABORT INTO `ReadHistory` (`id`,`bookId`,`title`,`chapterId`,`catalogueId`,`chapter`,`page`,`coverImg`,`author`,`addBookShelf`,`lastReadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        // Title, cover image and author may be null and are bound as SQL NULL; the numeric fields
        // are bound directly as longs.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getChapterId());
        stmt.bindLong(5, value.getCatalogueId());
        stmt.bindLong(6, value.getChapter());
        stmt.bindLong(7, value.getPage());
        if (value.getCoverImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverImg());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0, which matches the
        // non-zero check used when reading.
        _tmp = value.getAddBookShelf() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastReadTime());
      }
    };
    // Deletion matches only on id, so the entity's other fields are ignored; an id with no
    // matching row deletes nothing.
    this.__deletionAdapterOfReadHistory = new EntityDeletionOrUpdateAdapter<ReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReadHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id equals the entity's id. The id is bound both as
    // the new value (placeholder 1) and as the WHERE key (placeholder 12), so the key itself never
    // changes.
    this.__updateAdapterOfReadHistory = new EntityDeletionOrUpdateAdapter<ReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ReadHistory` SET `id` = ?,`bookId` = ?,`title` = ?,`chapterId` = ?,`catalogueId` = ?,`chapter` = ?,`page` = ?,`coverImg` = ?,`author` = ?,`addBookShelf` = ?,`lastReadTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getChapterId());
        stmt.bindLong(5, value.getCatalogueId());
        stmt.bindLong(6, value.getChapter());
        stmt.bindLong(7, value.getPage());
        if (value.getCoverImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverImg());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        final int _tmp;
        _tmp = value.getAddBookShelf() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastReadTime());
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReadHistory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReadHistory where bookId = ?";
        return _query;
      }
    };
    // Sets addBookShelf to whatever state is passed, for every row carrying that bookId.
    this.__preparedStmtOfResetAddBookShelfStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ReadHistory set addBookShelf = ? where bookId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ReadHistory... readHistories) {
    __db.assertNotSuspendingTransaction();
    // All the varargs entities are written in one transaction, so a single failing insert, such as
    // an OR ABORT conflict, throws and rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadHistory.insert(readHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReadHistory... readHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this same transaction.
      __deletionAdapterOfReadHistory.handleMultiple(readHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReadHistory... readHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn; an entity whose id matches no row changes nothing, and no
      // error is raised.
      __updateAdapterOfReadHistory.handleMultiple(readHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement has no arguments, so it is acquired and run as is; it removes every
    // history row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByBookId(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    // bookId is bound after acquire and before the transaction begins; release in the finally
    // block returns the statement even if the delete throws.
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void resetAddBookShelfStat(final int bookId, final boolean state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAddBookShelfStat.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound first because the SQL lists addBookShelf before bookId; true becomes 1 and
    // false becomes 0.
    _tmp = state ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAddBookShelfStat.release(_stmt);
    }
  }

  @Override
  public ReadHistory getEntity(final int bookId) {
    final String _sql = "select * from ReadHistory where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because select * follows the table's own column
      // order; getColumnIndexOrThrow throws if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfCatalogueId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogueId");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAddBookShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "addBookShelf");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final ReadHistory _result;
      // Only the first row is mapped: when several rows share the bookId, the rest are ignored,
      // and when no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ReadHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final int _tmpCatalogueId;
        _tmpCatalogueId = _cursor.getInt(_cursorIndexOfCatalogueId);
        _result.setCatalogueId(_tmpCatalogueId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _result.setPage(_tmpPage);
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _result.setCoverImg(_tmpCoverImg);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final boolean _tmpAddBookShelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelf);
        // Any non-zero stored value reads as true.
        _tmpAddBookShelf = _tmp != 0;
        _result.setAddBookShelf(_tmpAddBookShelf);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.setLastReadTime(_tmpLastReadTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping throws,
      // and returns the RoomSQLiteQuery to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReadHistory> getAllList() {
    // Columns are named explicitly so their cursor positions 0 to 10 are fixed and can be read by
    // index below; rows come newest lastReadTime first.
    final String _sql = "select `ReadHistory`.`id` AS `id`, `ReadHistory`.`bookId` AS `bookId`, `ReadHistory`.`title` AS `title`, `ReadHistory`.`chapterId` AS `chapterId`, `ReadHistory`.`catalogueId` AS `catalogueId`, `ReadHistory`.`chapter` AS `chapter`, `ReadHistory`.`page` AS `page`, `ReadHistory`.`coverImg` AS `coverImg`, `ReadHistory`.`author` AS `author`, `ReadHistory`.`addBookShelf` AS `addBookShelf`, `ReadHistory`.`lastReadTime` AS `lastReadTime` from ReadHistory order by lastReadTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list; an empty table yields an empty list, not null.
      final List<ReadHistory> _result = new ArrayList<ReadHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final ReadHistory _item;
        _item = new ReadHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(1);
        _item.setBookId(_tmpBookId);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(3);
        _item.setChapterId(_tmpChapterId);
        final int _tmpCatalogueId;
        _tmpCatalogueId = _cursor.getInt(4);
        _item.setCatalogueId(_tmpCatalogueId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(5);
        _item.setChapter(_tmpChapter);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(6);
        _item.setPage(_tmpPage);
        final String _tmpCoverImg;
        if (_cursor.isNull(7)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(7);
        }
        _item.setCoverImg(_tmpCoverImg);
        final String _tmpAuthor;
        if (_cursor.isNull(8)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(8);
        }
        _item.setAuthor(_tmpAuthor);
        final boolean _tmpAddBookShelf;
        final int _tmp;
        _tmp = _cursor.getInt(9);
        _tmpAddBookShelf = _tmp != 0;
        _item.setAddBookShelf(_tmpAddBookShelf);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(10);
        _item.setLastReadTime(_tmpLastReadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
