/*
 * Room access object for reading-time records in the BookReadTime table, with an insert and two
 * blocking queries. Inserts of any number of records share one transaction, so they commit
 * together or not at all. Each query takes a pooled statement, copies cursor rows into
 * BookReadTime objects through the three-argument constructor, and releases the cursor and
 * statement in finally.
 */
package com.ralteto.booklib.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookReadTimeDao_Impl implements BookReadTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookReadTime> __insertionAdapterOfBookReadTime;

  public BookReadTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookReadTime = new EntityInsertionAdapter<BookReadTime>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL so the table can fill the key; OR ABORT turns a
        // clashing id into an exception.
        return "INSERT OR ABORT INTO `BookReadTime` (`id`,`time`,`markTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookReadTime value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getMarkTime());
      }
    };
  }

  @Override
  public void insert(final BookReadTime... times) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookReadTime.insert(times);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookReadTime> getAll() {
    // Columns are named and aliased explicitly, so the loop below can read fixed positions 0, 1
    // and 2 without looking them up by name.
    final String _sql = "SELECT `BookReadTime`.`id` AS `id`, `BookReadTime`.`time` AS `time`, `BookReadTime`.`markTime` AS `markTime` FROM BookReadTime";
    // Zero-argument query; it is released in finally because this method runs once and returns the
    // list directly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count; an empty table gives an empty list.
      final List<BookReadTime> _result = new ArrayList<BookReadTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookReadTime _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(1);
        final long _tmpMarkTime;
        _tmpMarkTime = _cursor.getLong(2);
        _item = new BookReadTime(_tmpId,_tmpTime,_tmpMarkTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookReadTime getBookReadTimeById(final int id) {
    // select * is used here, so indexes are looked up by name instead of by position as in getAll.
    final String _sql = "SELECT * FROM BookReadTime WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "markTime");
      final BookReadTime _result;
      // Only the first row is read; with no row for the id the method returns null, so callers
      // must check for it.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        final long _tmpMarkTime;
        _tmpMarkTime = _cursor.getLong(_cursorIndexOfMarkTime);
        _result = new BookReadTime(_tmpId,_tmpTime,_tmpMarkTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
