/*
 * Reads and writes per-book rows of the BookFreeDuration table, each holding a bookId and an
 * endReadTime. Writes go through an insert-or-replace adapter or a reused UPDATE statement, and
 * each runs in its own transaction. Reads either return one row at once or return a Flow that
 * re-queries whenever the table changes. Both read paths map only the first matching row and yield
 * null when there is none, so a row must be inserted before updateDuration has anything to change.
 */
package com.ralteto.booklib.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookFreeDurationDao_Impl implements BookFreeDurationDao {
  // Every statement and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // The insert uses INSERT OR REPLACE, so inserting a row that conflicts with an existing one
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<BookFreeDuration> __insertionAdapterOfBookFreeDuration;

  // One compiled UPDATE kept for reuse. Each call acquires it and must release it afterward so the
  // next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  public BookFreeDurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookFreeDuration = new EntityInsertionAdapter<BookFreeDuration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookFreeDuration` (`bookId`,`endReadTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookFreeDuration value) {
        // Parameter 1 is bookId and parameter 2 is endReadTime, matching the column order in
        // createQuery.
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getEndReadTime());
      }
    };
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update BookFreeDuration set endReadTime = ? where bookId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookFreeDuration freeDuration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookFreeDuration.insert(freeDuration);
      // Without this mark, endTransaction rolls the insert back, which is what happens when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDuration(final int bid, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
    int _argIndex = 1;
    // time fills the first ? (endReadTime) and bid fills the second (bookId). For example,
    // updateDuration(7, 1000L) sets endReadTime to 1000 on the row whose bookId is 7, and changes
    // nothing if no such row exists.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs even when the update throws, so the shared statement never stays checked
      // out.
      __preparedStmtOfUpdateDuration.release(_stmt);
    }
  }

  @Override
  public Flow<BookFreeDuration> getEntity(final int bid) {
    // Emits null while the book has no row.
    final String _sql = "select * from BookFreeDuration where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    // The callable runs again each time BookFreeDuration changes, and false means no transaction
    // wraps the query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookFreeDuration"}, new Callable<BookFreeDuration>() {
      @Override
      public BookFreeDuration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfEndReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endReadTime");
          final BookFreeDuration _result;
          // Only the first row is mapped; any further rows with the same bookId are ignored.
          if(_cursor.moveToFirst()) {
            _result = new BookFreeDuration();
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
            _result.setBookId(_tmpBookId);
            final long _tmpEndReadTime;
            _tmpEndReadTime = _cursor.getLong(_cursorIndexOfEndReadTime);
            _result.setEndReadTime(_tmpEndReadTime);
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
        // The bound query is reused by every re-run of the flow, so it is released only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public BookFreeDuration getFreeDuration(final int bid) {
    final String _sql = "select * from BookFreeDuration where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfEndReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endReadTime");
      final BookFreeDuration _result;
      if(_cursor.moveToFirst()) {
        _result = new BookFreeDuration();
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final long _tmpEndReadTime;
        _tmpEndReadTime = _cursor.getLong(_cursorIndexOfEndReadTime);
        _result.setEndReadTime(_tmpEndReadTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the query is used once, so it is released as soon as the cursor closes.
      _statement.release();
    }
  }

  // Returns an empty list because both columns are plain integers that need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
