/*
 * Room access object for bookmarks that writes, deletes and queries rows of the BookMark table
 * through one RoomDatabase. Adapters and shared statements are built once in the constructor and
 * reused by the write methods, each of which runs its work in its own transaction and commits only
 * if no exception is thrown. The two read methods return Flows that re-run their query whenever
 * the BookMark table changes. Each read copies a cursor row into a new BookMark, keeping NULL only
 * for the two text columns.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDao_Impl implements BookMarkDao {
  // Database that every adapter and statement below is bound to; all writes and reads go through
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  private final EntityDeletionOrUpdateAdapter<BookMark> __deletionAdapterOfBookMark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarkById;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new bookmark with id 0 leaves the key
        // to the table while id 7 is written as 7. OR ABORT makes a clashing row fail the
        // statement with an exception instead of replacing it.
        return "INSERT OR ABORT INTO `BookMark` (`id`,`bookId`,`chapterPos`,`chapterName`,`chapterPage`,`markContent`,`markTime`,`textSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        // Bind positions 1 to 8 follow the column order of the INSERT above, so adding a column
        // means updating both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getChapterPos());
        // Text columns get an explicit NULL bind because bindString cannot take null; the numeric
        // getters need no such check.
        if (value.getChapterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterName());
        }
        stmt.bindLong(5, value.getChapterPage());
        if (value.getMarkContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarkContent());
        }
        stmt.bindLong(7, value.getMarkTime());
        stmt.bindLong(8, value.getTextSize());
      }
    };
    this.__deletionAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id, so the other fields of the passed bookmark are ignored, and an id
        // with no row deletes nothing without error.
        return "DELETE FROM `BookMark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Shared statement is compiled once and lent out by acquire until release, so each use must
    // hand it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BookMark";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMarkById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BookMark where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookMark mark) {
    // Blocking writes refuse to run inside a suspending coroutine transaction, where they could
    // block its thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfBookMark.insert(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookMark mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookMark.handle(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Statement is acquired before the transaction and released after endTransaction in finally,
    // so it returns to the pool even when the delete fails.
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
  public void deleteMarkById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMarkById.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts; the single placeholder is position 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMarkById.release(_stmt);
    }
  }

  @Override
  public Flow<List<BookMark>> getAllBookMark(final int bookId) {
    final String _sql = "select * from BookMark where bookId=?";
    // One-argument query object taken from Room's pool; it stays held for the life of the Flow and
    // is freed only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // false means the query is not wrapped in a transaction; the BookMark table name is what Room
    // watches, so any insert or delete on it re-runs call and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookMark"}, new Callable<List<BookMark>>() {
      @Override
      public List<BookMark> call() throws Exception {
        // Runs on every emission, reusing the same bound statement each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because of select *; a missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterPage = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPage");
          final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
          final int _cursorIndexOfMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "markTime");
          final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
          // List is pre-sized to the row count; no matching rows yields an empty list, not null.
          final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookMark _item;
            _item = new BookMark();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setBookId(_cursor.getInt(_cursorIndexOfBookId));
            _item.setChapterPos(_cursor.getInt(_cursorIndexOfChapterPos));
            final String _tmpChapterName;
            // Only chapterName and markContent are checked for NULL, so they are the fields that
            // can come back null.
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _item.setChapterName(_tmpChapterName);
            _item.setChapterPage(_cursor.getInt(_cursorIndexOfChapterPage));
            final String _tmpMarkContent;
            if (_cursor.isNull(_cursorIndexOfMarkContent)) {
              _tmpMarkContent = null;
            } else {
              _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
            }
            _item.setMarkContent(_tmpMarkContent);
            _item.setMarkTime(_cursor.getLong(_cursorIndexOfMarkTime));
            _item.setTextSize(_cursor.getInt(_cursorIndexOfTextSize));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor is closed after each run, but the statement is kept for the next re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Statement is released only when the callable is finalized, because the Flow may re-run
        // the query many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookMark>> getAllBookMarkOrderChapter(final int bookId) {
    // Same mapping as getAllBookMark, but rows come sorted by chapterPos ascending; bookmarks
    // sharing a chapterPos have no set order among them.
    final String _sql = "select * from BookMark where bookId=? order by chapterPos asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookMark"}, new Callable<List<BookMark>>() {
      @Override
      public List<BookMark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterPage = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPage");
          final int _cursorIndexOfMarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "markContent");
          final int _cursorIndexOfMarkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "markTime");
          final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
          final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookMark _item;
            _item = new BookMark();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setBookId(_cursor.getInt(_cursorIndexOfBookId));
            _item.setChapterPos(_cursor.getInt(_cursorIndexOfChapterPos));
            final String _tmpChapterName;
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _item.setChapterName(_tmpChapterName);
            _item.setChapterPage(_cursor.getInt(_cursorIndexOfChapterPage));
            final String _tmpMarkContent;
            if (_cursor.isNull(_cursorIndexOfMarkContent)) {
              _tmpMarkContent = null;
            } else {
              _tmpMarkContent = _cursor.getString(_cursorIndexOfMarkContent);
            }
            _item.setMarkContent(_tmpMarkContent);
            _item.setMarkTime(_cursor.getLong(_cursorIndexOfMarkTime));
            _item.setTextSize(_cursor.getInt(_cursorIndexOfTextSize));
            _result.add(_item);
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

  // No type converters are needed, since every field maps to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
