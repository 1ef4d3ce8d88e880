/*
 * Implements browse-history storage on a Room database, one row per BrowseHistory object holding a
 * book's last chapter, cover and last read time. Writes use adapters and shared statements built
 * once in the constructor. Each write first asserts it is not inside a suspending transaction,
 * then runs between beginTransaction and endTransaction, so a thrown error leaves the table
 * unchanged. Reads either run once on the calling thread or return coroutine Flows that re-run
 * their query whenever the BrowseHistory table is invalidated. Queries with aliased column lists
 * read cursor columns by fixed position, while SELECT * queries look each column up by name first.
 */
package com.ralteto.booklib.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrowseHistoryDao_Impl implements BrowseHistoryDao {
  // Database that every statement here is compiled against and whose transactions every write
  // joins; the Flow queries also watch its BrowseHistory table for changes.
  private final RoomDatabase __db;

  // Built once and reused by insertBrowseHistory; when a row conflicts with an existing one,
  // REPLACE drops the old row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<BrowseHistory> __insertionAdapterOfBrowseHistory;

  private final EntityDeletionOrUpdateAdapter<BrowseHistory> __deletionAdapterOfBrowseHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrowseHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowseHistory = new EntityInsertionAdapter<BrowseHistory>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order that bind must follow, 1 through 8 from
        // bookId to finish; changing one without the other would store values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `BrowseHistory` (`bookId`,`bookName`,`chapterName`,`chapter`,`coverImg`,`lastReadTime`,`existShelf`,`finish`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowseHistory value) {
        // Placeholders are 1-based, so bookId goes to 1 and finish to 8, matching the column list
        // above.
        stmt.bindLong(1, value.getBookId());
        // Nullable text fields are checked first and stored as SQL NULL rather than passed to
        // bindString; the numeric fields come from getters returning primitives and bind directly.
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterName());
        }
        stmt.bindLong(4, value.getChapter());
        if (value.getCoverImg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverImg());
        }
        stmt.bindLong(6, value.getLastReadTime());
        stmt.bindLong(7, value.getExistShelf());
        stmt.bindLong(8, value.getFinish());
      }
    };
    // Matches rows on bookId alone, so every other field of the objects passed to delete is
    // ignored.
    this.__deletionAdapterOfBrowseHistory = new EntityDeletionOrUpdateAdapter<BrowseHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BrowseHistory` WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowseHistory value) {
        stmt.bindLong(1, value.getBookId());
      }
    };
    // Compiled once and shared; each use must acquire it and release it afterwards so the next
    // call can take it again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BrowseHistory";
        return _query;
      }
    };
  }

  @Override
  public void insertBrowseHistory(final BrowseHistory history) {
    // Throws when the caller holds a coroutine-managed transaction, which this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction so a failure before setTransactionSuccessful makes
      // endTransaction roll the insert back.
      __insertionAdapterOfBrowseHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<BrowseHistory> history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the delete once per element, all in one transaction; an empty list runs
      // no statement but still commits.
      __deletionAdapterOfBrowseHistory.handleMultiple(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Has no WHERE clause, so every history row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBrowseByIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // Builds the IN list with one placeholder per id, for example ids [3, 7, 9] give "in (?,?,?)";
    // an empty list gives "in ()", which SQLite accepts and which matches no rows.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM BrowseHistory where bookId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the number of placeholders changes with the list size,
    // so it cannot be a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as SQL NULL, which never compares equal to a bookId, so it matches
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // The Integer is unboxed and widened to long; placeholders follow list order starting at
        // 1.
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<BrowseHistory>> getAllBrowseHistory() {
    // Each column is aliased to its own name, so the cursor's column positions are fixed at 0 to 7
    // in this order and the mapping below reads them by index without lookups; rows come newest
    // first by lastReadTime.
    final String _sql = "SELECT `BrowseHistory`.`bookId` AS `bookId`, `BrowseHistory`.`bookName` AS `bookName`, `BrowseHistory`.`chapterName` AS `chapterName`, `BrowseHistory`.`chapter` AS `chapter`, `BrowseHistory`.`coverImg` AS `coverImg`, `BrowseHistory`.`lastReadTime` AS `lastReadTime`, `BrowseHistory`.`existShelf` AS `existShelf`, `BrowseHistory`.`finish` AS `finish` FROM BrowseHistory order by lastReadTime desc";
    // Taken from Room's statement pool with no arguments; it is kept for the whole life of the
    // Flow and released only in finalize, because the query re-runs on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow emits the full list once when collected and again after every change to the
    // BrowseHistory table; false means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BrowseHistory"}, new Callable<List<BrowseHistory>>() {
      @Override
      public List<BrowseHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count so it does not grow while rows are added.
          final List<BrowseHistory> _result = new ArrayList<BrowseHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrowseHistory _item;
            _item = new BrowseHistory();
            final int _tmpBookId;
            // Position 0 is bookId because of the alias order in the query; positions 1 to 7
            // follow the same order.
            _tmpBookId = _cursor.getInt(0);
            _item.setBookId(_tmpBookId);
            final String _tmpBookName;
            // Text columns are checked for NULL first so a missing name stays null on the object.
            if (_cursor.isNull(1)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(1);
            }
            _item.setBookName(_tmpBookName);
            final String _tmpChapterName;
            if (_cursor.isNull(2)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(2);
            }
            _item.setChapterName(_tmpChapterName);
            final int _tmpChapter;
            _tmpChapter = _cursor.getInt(3);
            _item.setChapter(_tmpChapter);
            final String _tmpCoverImg;
            if (_cursor.isNull(4)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(4);
            }
            _item.setCoverImg(_tmpCoverImg);
            final long _tmpLastReadTime;
            // lastReadTime, the sort key, is read as long and keeps its full range, unlike the int
            // columns.
            _tmpLastReadTime = _cursor.getLong(5);
            _item.setLastReadTime(_tmpLastReadTime);
            final int _tmpExistShelf;
            _tmpExistShelf = _cursor.getInt(6);
            _item.setExistShelf(_tmpExistShelf);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(7);
            _item.setFinish(_tmpFinish);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once the callable, and with it the Flow, is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<BrowseHistory> getBrowseHistoryById(final int bid) {
    // SELECT * does not fix the column order, so the mapping below looks up each index by name.
    final String _sql = "SELECT * FROM BrowseHistory where bookId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flow is created, so every re-run looks up the same book.
    _statement.bindLong(_argIndex, bid);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BrowseHistory"}, new Callable<BrowseHistory>() {
      @Override
      public BrowseHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the table lacks a column the object needs, instead of reading a wrong index.
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
          final int _cursorIndexOfExistShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "existShelf");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final BrowseHistory _result;
          // Only the first row is used; with no row for this id the Flow emits null, for example
          // after that book's history is deleted.
          if(_cursor.moveToFirst()) {
            _result = new BrowseHistory();
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
            _result.setBookId(_tmpBookId);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _result.setBookName(_tmpBookName);
            final String _tmpChapterName;
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _result.setChapterName(_tmpChapterName);
            final int _tmpChapter;
            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
            _result.setChapter(_tmpChapter);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            _result.setCoverImg(_tmpCoverImg);
            final long _tmpLastReadTime;
            _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
            _result.setLastReadTime(_tmpLastReadTime);
            final int _tmpExistShelf;
            _tmpExistShelf = _cursor.getInt(_cursorIndexOfExistShelf);
            _result.setExistShelf(_tmpExistShelf);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _result.setFinish(_tmpFinish);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BrowseHistory getBookHistoryById(final int bid) {
    // Blocking counterpart of getBrowseHistoryById that runs once on the caller's thread and
    // returns null when no row has this id.
    final String _sql = "SELECT * FROM BrowseHistory where bookId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfExistShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "existShelf");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final BrowseHistory _result;
      if(_cursor.moveToFirst()) {
        _result = new BrowseHistory();
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.setBookName(_tmpBookName);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.setChapterName(_tmpChapterName);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _result.setCoverImg(_tmpCoverImg);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.setLastReadTime(_tmpLastReadTime);
        final int _tmpExistShelf;
        _tmpExistShelf = _cursor.getInt(_cursorIndexOfExistShelf);
        _result.setExistShelf(_tmpExistShelf);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _result.setFinish(_tmpFinish);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in a finalize, since the query runs once; the cursor is closed
      // first because it reads through the statement.
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> getBrowseHistoryCount() {
    // COUNT(*) returns a single row even for an empty table, giving 0; the fallback below covers a
    // cursor with no row at all.
    final String _sql = "SELECT COUNT(*) FROM BrowseHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a new count after every change to the table, for example 3 and then 2 after one row is
    // deleted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BrowseHistory"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BrowseHistory> getAllHistory() {
    // Has no ORDER BY, so callers must not rely on the order of the returned list.
    final String _sql = "SELECT `BrowseHistory`.`bookId` AS `bookId`, `BrowseHistory`.`bookName` AS `bookName`, `BrowseHistory`.`chapterName` AS `chapterName`, `BrowseHistory`.`chapter` AS `chapter`, `BrowseHistory`.`coverImg` AS `coverImg`, `BrowseHistory`.`lastReadTime` AS `lastReadTime`, `BrowseHistory`.`existShelf` AS `existShelf`, `BrowseHistory`.`finish` AS `finish` FROM BrowseHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the list is fully read and the cursor closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BrowseHistory> _result = new ArrayList<BrowseHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrowseHistory _item;
        _item = new BrowseHistory();
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(0);
        _item.setBookId(_tmpBookId);
        final String _tmpBookName;
        if (_cursor.isNull(1)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(1);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpChapterName;
        if (_cursor.isNull(2)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(2);
        }
        _item.setChapterName(_tmpChapterName);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(3);
        _item.setChapter(_tmpChapter);
        final String _tmpCoverImg;
        if (_cursor.isNull(4)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(4);
        }
        _item.setCoverImg(_tmpCoverImg);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(5);
        _item.setLastReadTime(_tmpLastReadTime);
        final int _tmpExistShelf;
        _tmpExistShelf = _cursor.getInt(6);
        _item.setExistShelf(_tmpExistShelf);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(7);
        _item.setFinish(_tmpFinish);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BrowseHistory getNearestBrowse() {
    // Sorting by lastReadTime descending with limit 1 picks the row with the largest time; rows
    // with equal times come in no set order, and an empty table yields null.
    final String _sql = "SELECT `BrowseHistory`.`bookId` AS `bookId`, `BrowseHistory`.`bookName` AS `bookName`, `BrowseHistory`.`chapterName` AS `chapterName`, `BrowseHistory`.`chapter` AS `chapter`, `BrowseHistory`.`coverImg` AS `coverImg`, `BrowseHistory`.`lastReadTime` AS `lastReadTime`, `BrowseHistory`.`existShelf` AS `existShelf`, `BrowseHistory`.`finish` AS `finish` FROM BrowseHistory order by lastReadTime desc limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BrowseHistory _result;
      if(_cursor.moveToFirst()) {
        _result = new BrowseHistory();
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(0);
        _result.setBookId(_tmpBookId);
        final String _tmpBookName;
        if (_cursor.isNull(1)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(1);
        }
        _result.setBookName(_tmpBookName);
        final String _tmpChapterName;
        if (_cursor.isNull(2)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(2);
        }
        _result.setChapterName(_tmpChapterName);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(3);
        _result.setChapter(_tmpChapter);
        final String _tmpCoverImg;
        if (_cursor.isNull(4)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(4);
        }
        _result.setCoverImg(_tmpCoverImg);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(5);
        _result.setLastReadTime(_tmpLastReadTime);
        final int _tmpExistShelf;
        _tmpExistShelf = _cursor.getInt(6);
        _result.setExistShelf(_tmpExistShelf);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(7);
        _result.setFinish(_tmpFinish);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a primitive or a String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
