/*
 * Stores one ChapterReadStatus row per chapter record of a book in a Room database and reads
 * single rows back. Inserts add a row on each call: an id of 0 lets SQLite assign one, and a
 * constraint conflict aborts the insert. The update and delete-all statements are compiled once
 * and shared, acquired and released around each use. Every write asserts it is not inside a
 * suspending transaction and runs in its own transaction. Both lookups return the first matching
 * row, mapped by column name, or null when none matches.
 */
package com.ralteto.booklib.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterReadStatusDao_Impl implements ChapterReadStatusDao {
  private final RoomDatabase __db;

  // OR ABORT makes an insert that breaks a constraint, such as a duplicate id, throw instead of
  // replacing the old row.
  private final EntityInsertionAdapter<ChapterReadStatus> __insertionAdapterOfChapterReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChapterFinishType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChapterReadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterReadStatus = new EntityInsertionAdapter<ChapterReadStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks a fresh id, while any other id is
        // stored as given; for example id 0 gets the next free id, and id 5 is stored as 5 or
        // aborts if 5 exists.
        return "INSERT OR ABORT INTO `ChapterReadStatus` (`id`,`bookId`,`chapterPos`,`readStatus`,`finishTask`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterReadStatus value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getChapterPos());
        stmt.bindLong(4, value.getReadStatus());
        stmt.bindLong(5, value.getFinishTask());
      }
    };
    this.__preparedStmtOfUpdateChapterFinishType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets finishTask on every chapter row of the book, not on one chapter; finishTask is the
        // first placeholder and bookId the second.
        final String _query = "UPDATE ChapterReadStatus SET  finishTask=? WHERE bookId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChapterReadStatus";
        return _query;
      }
    };
  }

  @Override
  public void insertChapterStatus(final ChapterReadStatus status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in a transaction, so an aborted insert is rolled back by endTransaction.
      __insertionAdapterOfChapterReadStatus.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChapterFinishType(final int bid, final int finishType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChapterFinishType.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL, not the parameter list: finishType goes to placeholder 1 and
    // bid to 2, so updateChapterFinishType(12, 1) sets finishTask to 1 on every row with bookId
    // 12.
    _stmt.bindLong(_argIndex, finishType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired by the next call.
      __preparedStmtOfUpdateChapterFinishType.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Has no WHERE clause, so every chapter status row for every book is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ChapterReadStatus getChapterStatus(final int bid, final int pos) {
    // Has no LIMIT; if several rows share this bookId and chapterPos, only the first returned is
    // mapped.
    final String _sql = "SELECT * FROM ChapterReadStatus where bookId=? and chapterPos=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pos);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * does not fix the column order; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfFinishTask = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTask");
      final ChapterReadStatus _result;
      if(_cursor.moveToFirst()) {
        _result = new ChapterReadStatus();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapterPos;
        _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
        _result.setChapterPos(_tmpChapterPos);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _result.setReadStatus(_tmpReadStatus);
        final int _tmpFinishTask;
        _tmpFinishTask = _cursor.getInt(_cursorIndexOfFinishTask);
        _result.setFinishTask(_tmpFinishTask);
      } else {
        // Returns null when this chapter has no row yet.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterReadStatus getChapterNotFinish(final int bid, final int type) {
    // Has no ORDER BY, so when several chapters of the book have this finishTask value, which one
    // comes back is not fixed.
    final String _sql = "SELECT * FROM ChapterReadStatus where bookId=? and finishTask=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfFinishTask = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTask");
      final ChapterReadStatus _result;
      if(_cursor.moveToFirst()) {
        _result = new ChapterReadStatus();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapterPos;
        _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
        _result.setChapterPos(_tmpChapterPos);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        _result.setReadStatus(_tmpReadStatus);
        final int _tmpFinishTask;
        _tmpFinishTask = _cursor.getInt(_cursorIndexOfFinishTask);
        _result.setFinishTask(_tmpFinishTask);
      } else {
        // Returns null when no chapter of the book has this finishTask value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is an int and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
