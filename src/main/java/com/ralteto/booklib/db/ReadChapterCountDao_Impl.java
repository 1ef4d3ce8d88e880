/*
 * Keeps one read counter per book in the ReadChapterCount table through Room. insert writes or
 * replaces a whole row, updateCount adds one to an existing row's readCount, getBookReadCount
 * reads it back, and deleteAll empties the table. Each write runs in its own transaction on the
 * RoomDatabase passed to the constructor. The two reusable statements are acquired before each use
 * and released in a finally block afterwards.
 */
package com.ralteto.booklib.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadChapterCountDao_Impl implements ReadChapterCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadChapterCount> __insertionAdapterOfReadChapterCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCount;

  public ReadChapterCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds bookId to placeholder 1 and readCount to placeholder 2; under INSERT OR REPLACE, a row
    // that breaks a uniqueness constraint is deleted and the new row is written in its place.
    this.__insertionAdapterOfReadChapterCount = new EntityInsertionAdapter<ReadChapterCount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReadChapterCount` (`bookId`,`readCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadChapterCount value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getReadCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReadChapterCount";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The UPDATE only touches a row that already exists, so a book that was never inserted
        // stays uncounted; a stored readCount of 3 becomes 4 after one call.
        final String _query = "UPDATE ReadChapterCount SET  readCount=readCount+1 WHERE bookId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ReadChapterCount needPay) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all-or-nothing: endTransaction in the finally block rolls
    // back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadChapterCount.insert(needPay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateCount(final int bookId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared instance and released only after the transaction
    // ends, so the same compiled statement can be reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCount.release(_stmt);
    }
  }

  @Override
  public int getBookReadCount(final int bookId) {
    final String _sql = "select readCount from ReadChapterCount where bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When no row matches, the method returns 0, the same value as a stored count of zero; if
      // several rows match, only the first is read.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
