/*
 * Stores and reads bookshelf rows in the SQLite table `BookShelf` through Room, mapping each row
 * to and from a `BookShelf` object with twelve columns. Writes run in one of three ways: entity
 * adapters for whole-object insert, update and delete; reusable shared statements for fixed-shape
 * updates and deletes; or SQL built per call when the number of `IN (...)` placeholders varies.
 * Every write checks that it is not inside a suspending transaction and runs in its own
 * transaction, so a failing statement rolls back. Reads are either blocking calls that return one
 * snapshot, or Kotlin `Flow`s that run the query again whenever Room reports a change to
 * `BookShelf`.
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

/**
 * Each adapter and shared statement below is bound to the same `__db`, so every write and read in
 * this class goes through one database instance and its transaction state.
 */
public final class BookShelfDao_Impl implements BookShelfDao {
  /**
   * Database used for every statement, transaction and invalidation-tracked Flow in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole `BookShelf` objects with INSERT OR REPLACE. Used by both `insert` overloads.
   */
  private final EntityInsertionAdapter<BookShelf> __insertionAdapterOfBookShelf;

  /**
   * Deletes rows by matching only the object's `id`. No other field affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<BookShelf> __deletionAdapterOfBookShelf;

  /**
   * Overwrites all twelve columns of the row whose `id` equals the object's `id`.
   */
  private final EntityDeletionOrUpdateAdapter<BookShelf> __updateAdapterOfBookShelf;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL string. `acquire()` hands out a compiled
   * statement for reuse, and `release()` must follow each use so that the next caller can acquire
   * it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookGroupName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBook;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookChapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookByLocal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShelfTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookByBookId;

  /**
   * Only builds the adapters and statements. Their SQL is compiled later, when an adapter or
   * statement is first used.
   */
  public BookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookShelf = new EntityInsertionAdapter<BookShelf>(__db) {
      @Override
      public String createQuery() {
        // The 12 placeholders follow the column list in order. `nullif(?, 0)` binds an id of 0 as
        // NULL, so the row is inserted without an explicit id. A non-zero id is stored as given,
        // and OR REPLACE swaps out any existing row it conflicts with.
        return "INSERT OR REPLACE INTO `BookShelf` (`id`,`bookId`,`bookName`,`coverImg`,`finish`,`haveRead`,`recommend`,`readChapter`,`chapterName`,`createTime`,`groupName`,`localBook`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelf value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverImg());
        }
        stmt.bindLong(5, value.getFinish());
        stmt.bindLong(6, value.getHaveRead());
        stmt.bindLong(7, value.getRecommend());
        stmt.bindLong(8, value.getReadChapter());
        if (value.getChapterName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterName());
        }
        stmt.bindLong(10, value.getCreateTime());
        if (value.getGroupName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupName());
        }
        stmt.bindLong(12, value.getLocalBook());
      }
    };
    // Binds only the id. A `BookShelf` whose id matches no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfBookShelf = new EntityDeletionOrUpdateAdapter<BookShelf>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BookShelf` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelf value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookShelf = new EntityDeletionOrUpdateAdapter<BookShelf>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing rows.
        // Placeholder 13 is the WHERE key, so the update targets the row by the object's current
        // id.
        return "UPDATE OR ABORT `BookShelf` SET `id` = ?,`bookId` = ?,`bookName` = ?,`coverImg` = ?,`finish` = ?,`haveRead` = ?,`recommend` = ?,`readChapter` = ?,`chapterName` = ?,`createTime` = ?,`groupName` = ?,`localBook` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelf value) {
        // Indexes 1–12 mirror the insert binding, so both adapters write the same column layout.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverImg());
        }
        stmt.bindLong(5, value.getFinish());
        stmt.bindLong(6, value.getHaveRead());
        stmt.bindLong(7, value.getRecommend());
        stmt.bindLong(8, value.getReadChapter());
        if (value.getChapterName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterName());
        }
        stmt.bindLong(10, value.getCreateTime());
        if (value.getGroupName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupName());
        }
        stmt.bindLong(12, value.getLocalBook());
        // The WHERE id uses the same value as column 1, so the update never changes a row's id. It
        // only rewrites the other columns.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBookGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name and placeholder 2 is the old one. Under SQL rules,
        // `groupName=NULL` matches no row, so passing a null old name changes nothing.
        final String _query = "UPDATE BookShelf SET  groupName=? WHERE groupName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters and removes every row in the table.
        final String _query = "delete from BookShelf";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the method name, the row is chosen by `bookId`, not by `id`. The placeholders
        // run in the order chapterName, readChapter, haveRead, then bookId.
        final String _query = "UPDATE BookShelf SET  chapterName=? ,readChapter=? ,haveRead=? WHERE bookId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookByLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose `localBook` equals the bound int.
        final String _query = "delete from BookShelf where localBook=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShelfTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets `createTime` for all rows with the given `bookId`. The two placeholders are the
        // time first, then the book id.
        final String _query = "UPDATE BookShelf SET  createTime=? WHERE bookId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all rows with the given `bookId`, which may be several rows if that column
        // repeats.
        final String _query = "delete from BookShelf where bookId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts every element in one transaction, so an exception on any row rolls back the whole
   * batch.
   */
  @Override
  public void insert(BookShelf... book) {
    // Throws when called from inside a suspending Room transaction. This blocking API must not run
    // there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookShelf.insert(book);
      // Reached only if every insert succeeded. Without it, `endTransaction` rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional insert as the varargs overload, but taking a List.
   */
  @Override
  public void insert(List<BookShelf> book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookShelf.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each element by id inside one transaction. An element with no matching row is skipped
   * quietly.
   */
  @Override
  public void delete(BookShelf... shelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookShelf.handleMultiple(shelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each element by id in one transaction. An element with no matching row is skipped
   * quietly, while a constraint conflict aborts the batch.
   */
  @Override
  public void update(BookShelf... shelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookShelf.handleMultiple(shelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch update, with the same rollback behaviour.
   */
  @Override
  public void update(List<BookShelf> shelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookShelf.handleMultiple(shelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Renames one group: every row whose `groupName` equals `groupName` gets `newGroupName`. The
   * method's argument order matches the placeholder order.
   */
  @Override
  public void updateBookGroupName(String newGroupName, String groupName) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding. The matching `release` sits in the finally block so the statement
    // returns for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookGroupName.acquire();
    int _argIndex = 1;
    if (newGroupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newGroupName);
    }
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    // Parameters are bound outside the transaction, which then wraps only the execution.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after `endTransaction`, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfUpdateBookGroupName.release(_stmt);
    }
  }

  /**
   * Moves every row in any of the listed groups into `newGroupName`. The SQL is rebuilt per call
   * because the number of placeholders equals the list size.
   */
  @Override
  public void updateBookGroupName(String newGroupName, List<String> groupNames) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BookShelf SET  groupName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE groupName in (");
    final int _inputSize = groupNames.size();
    // For three names, the SQL ends with `in (?,?,?)`. Index 1 then gets the new name, and indexes
    // 2–4 get the list items in iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, because the SQL text
    // depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newGroupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newGroupName);
    }
    _argIndex = 2;
    // `_argIndex` starts at 2 because index 1 is already taken by the new group name. A null item
    // binds NULL, which matches no row.
    for (String _item : groupNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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

  /**
   * Wipes the table in one transaction. Any active Flows over `BookShelf` are then re-queried and
   * emit their updated, possibly empty, lists.
   */
  @Override
  public void deleteAllBook() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBook.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBook.release(_stmt);
    }
  }

  /**
   * Despite the parameter name `ids`, matching is against `bookId`. For example, `[7, 9]` builds
   * `in (?,?)` and deletes every row whose bookId is 7 or 9.
   */
  @Override
  public void deleteShelfBook(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM BookShelf where bookId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at index 1 because this statement has no other parameters. Elements bind in
    // list iteration order.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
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

  /**
   * The Java argument order (id, readChapter, chapterName, haveRead) differs from the placeholder
   * order, so each value is bound to an explicit index. For example, `(5, 12, "Ch 12", 1)` sets
   * chapterName "Ch 12", readChapter 12 and haveRead 1 where bookId = 5.
   */
  @Override
  public void updateBookChapter(int id, int readChapter, String chapterName, int haveRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookChapter.acquire();
    int _argIndex = 1;
    if (chapterName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chapterName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, readChapter);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, haveRead);
    _argIndex = 4;
    // The `id` argument fills the `bookId` placeholder, so callers must pass a book id, not the
    // row id.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookChapter.release(_stmt);
    }
  }

  /**
   * Assigns `newGroupName` to all rows whose `bookId` is in the list, using one statement and one
   * transaction.
   */
  @Override
  public void updateGroupByBookId(String newGroupName, List<Integer> bookId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE BookShelf SET  groupName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE bookId IN (");
    final int _inputSize = bookId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newGroupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newGroupName);
    }
    // Book ids fill indexes 2..n+1. For example, two ids take indexes 2 and 3.
    _argIndex = 2;
    for (Integer _item : bookId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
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

  /**
   * Deletes rows by the `localBook` value, using the shared statement pattern: acquire, bind,
   * execute in a transaction, release.
   */
  @Override
  public void deleteBookByLocal(int local) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookByLocal.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, local);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookByLocal.release(_stmt);
    }
  }

  /**
   * Sets the given time on rows matched by `bookId`. The `id` argument is bound to that column.
   */
  @Override
  public void updateShelfTime(long time, int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShelfTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShelfTime.release(_stmt);
    }
  }

  /**
   * Removes the rows for one book id through the shared delete statement.
   */
  @Override
  public void deleteBookByBookId(int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookByBookId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookByBookId.release(_stmt);
    }
  }

  /**
   * Returns a cold Flow over the whole table with no ordering clause. Each change to `BookShelf`
   * triggers a new query and a new emitted list.
   */
  @Override
  public Flow<List<BookShelf>> getAllShelfBook() {
    final String _sql = "SELECT `BookShelf`.`id` AS `id`, `BookShelf`.`bookId` AS `bookId`, `BookShelf`.`bookName` AS `bookName`, `BookShelf`.`coverImg` AS `coverImg`, `BookShelf`.`finish` AS `finish`, `BookShelf`.`haveRead` AS `haveRead`, `BookShelf`.`recommend` AS `recommend`, `BookShelf`.`readChapter` AS `readChapter`, `BookShelf`.`chapterName` AS `chapterName`, `BookShelf`.`createTime` AS `createTime`, `BookShelf`.`groupName` AS `groupName`, `BookShelf`.`localBook` AS `localBook` FROM BookShelf";
    // Zero bind arguments. The query object is kept for the life of the callable because the Flow
    // may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations re-run the callable. The `false` flag runs
    // each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelf"}, new Callable<List<BookShelf>>() {
      @Override
      public List<BookShelf> call() throws Exception {
        // Runs on each emission with no cancellation signal. The cursor lives only for this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sizes the list to the row count. An empty table yields an empty list, not null.
          final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookShelf _item;
            _item = new BookShelf();
            final int _tmpId;
            // Fixed indexes 0–11 work because the SELECT lists the columns explicitly in this
            // order. Reordering that SELECT requires changing every index here.
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(1);
            _item.setBookId(_tmpBookId);
            final String _tmpBookName;
            // Nullable text columns map SQL NULL to a Java null instead of calling `getString`.
            if (_cursor.isNull(2)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(2);
            }
            _item.setBookName(_tmpBookName);
            final String _tmpCoverImg;
            if (_cursor.isNull(3)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(3);
            }
            _item.setCoverImg(_tmpCoverImg);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(4);
            _item.setFinish(_tmpFinish);
            final int _tmpHaveRead;
            _tmpHaveRead = _cursor.getInt(5);
            _item.setHaveRead(_tmpHaveRead);
            final int _tmpRecommend;
            _tmpRecommend = _cursor.getInt(6);
            _item.setRecommend(_tmpRecommend);
            final int _tmpReadChapter;
            _tmpReadChapter = _cursor.getInt(7);
            _item.setReadChapter(_tmpReadChapter);
            final String _tmpChapterName;
            if (_cursor.isNull(8)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(8);
            }
            _item.setChapterName(_tmpChapterName);
            final long _tmpCreateTime;
            // `createTime` is the only column read as long. The other numeric columns are read
            // with `getInt`.
            _tmpCreateTime = _cursor.getLong(9);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupName;
            if (_cursor.isNull(10)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(10);
            }
            _item.setGroupName(_tmpGroupName);
            final int _tmpLocalBook;
            _tmpLocalBook = _cursor.getInt(11);
            _item.setLocalBook(_tmpLocalBook);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for later emissions.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the callable is garbage-collected, because every
      // Flow emission reuses `_statement`.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as `getAllShelfBook`, with rows sorted newest `createTime` first. SQL leaves the
   * order of equal times unspecified.
   */
  @Override
  public Flow<List<BookShelf>> getAllBookByTimeDesc() {
    // Column positions 0–11 are identical to the unsorted query, so the mapping below reads the
    // same fixed indexes.
    final String _sql = "SELECT `BookShelf`.`id` AS `id`, `BookShelf`.`bookId` AS `bookId`, `BookShelf`.`bookName` AS `bookName`, `BookShelf`.`coverImg` AS `coverImg`, `BookShelf`.`finish` AS `finish`, `BookShelf`.`haveRead` AS `haveRead`, `BookShelf`.`recommend` AS `recommend`, `BookShelf`.`readChapter` AS `readChapter`, `BookShelf`.`chapterName` AS `chapterName`, `BookShelf`.`createTime` AS `createTime`, `BookShelf`.`groupName` AS `groupName`, `BookShelf`.`localBook` AS `localBook` FROM BookShelf order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelf"}, new Callable<List<BookShelf>>() {
      @Override
      public List<BookShelf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookShelf _item;
            _item = new BookShelf();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(1);
            _item.setBookId(_tmpBookId);
            final String _tmpBookName;
            if (_cursor.isNull(2)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(2);
            }
            _item.setBookName(_tmpBookName);
            final String _tmpCoverImg;
            if (_cursor.isNull(3)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(3);
            }
            _item.setCoverImg(_tmpCoverImg);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(4);
            _item.setFinish(_tmpFinish);
            final int _tmpHaveRead;
            _tmpHaveRead = _cursor.getInt(5);
            _item.setHaveRead(_tmpHaveRead);
            final int _tmpRecommend;
            _tmpRecommend = _cursor.getInt(6);
            _item.setRecommend(_tmpRecommend);
            final int _tmpReadChapter;
            _tmpReadChapter = _cursor.getInt(7);
            _item.setReadChapter(_tmpReadChapter);
            final String _tmpChapterName;
            if (_cursor.isNull(8)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(8);
            }
            _item.setChapterName(_tmpChapterName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(9);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupName;
            if (_cursor.isNull(10)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(10);
            }
            _item.setGroupName(_tmpGroupName);
            final int _tmpLocalBook;
            _tmpLocalBook = _cursor.getInt(11);
            _item.setLocalBook(_tmpLocalBook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits only rows whose `groupName` is exactly the empty string, newest first. Rows with a NULL
   * group fail the `= ''` test and are left out.
   */
  @Override
  public Flow<List<BookShelf>> getAllShelfBookNoGroup() {
    final String _sql = "SELECT `BookShelf`.`id` AS `id`, `BookShelf`.`bookId` AS `bookId`, `BookShelf`.`bookName` AS `bookName`, `BookShelf`.`coverImg` AS `coverImg`, `BookShelf`.`finish` AS `finish`, `BookShelf`.`haveRead` AS `haveRead`, `BookShelf`.`recommend` AS `recommend`, `BookShelf`.`readChapter` AS `readChapter`, `BookShelf`.`chapterName` AS `chapterName`, `BookShelf`.`createTime` AS `createTime`, `BookShelf`.`groupName` AS `groupName`, `BookShelf`.`localBook` AS `localBook` FROM BookShelf where groupName = '' order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelf"}, new Callable<List<BookShelf>>() {
      @Override
      public List<BookShelf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookShelf _item;
            _item = new BookShelf();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(1);
            _item.setBookId(_tmpBookId);
            final String _tmpBookName;
            if (_cursor.isNull(2)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(2);
            }
            _item.setBookName(_tmpBookName);
            final String _tmpCoverImg;
            if (_cursor.isNull(3)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(3);
            }
            _item.setCoverImg(_tmpCoverImg);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(4);
            _item.setFinish(_tmpFinish);
            final int _tmpHaveRead;
            _tmpHaveRead = _cursor.getInt(5);
            _item.setHaveRead(_tmpHaveRead);
            final int _tmpRecommend;
            _tmpRecommend = _cursor.getInt(6);
            _item.setRecommend(_tmpRecommend);
            final int _tmpReadChapter;
            _tmpReadChapter = _cursor.getInt(7);
            _item.setReadChapter(_tmpReadChapter);
            final String _tmpChapterName;
            if (_cursor.isNull(8)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(8);
            }
            _item.setChapterName(_tmpChapterName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(9);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupName;
            if (_cursor.isNull(10)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(10);
            }
            _item.setGroupName(_tmpGroupName);
            final int _tmpLocalBook;
            _tmpLocalBook = _cursor.getInt(11);
            _item.setLocalBook(_tmpLocalBook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up by the `bookId` column and returns only the first matching row, or null when none
   * match.
   */
  @Override
  public BookShelf getBookById(int id) {
    final String _sql = "select * from BookShelf where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // `select *` does not fix column order, so indexes are resolved by name. A missing column
      // throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfHaveRead = CursorUtil.getColumnIndexOrThrow(_cursor, "haveRead");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapter");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfLocalBook = CursorUtil.getColumnIndexOrThrow(_cursor, "localBook");
      final BookShelf _result;
      // Only the first row is mapped. Any further rows with the same bookId are ignored.
      if (_cursor.moveToFirst()) {
        _result = new BookShelf();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _result.setCoverImg(_tmpCoverImg);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _result.setFinish(_tmpFinish);
        final int _tmpHaveRead;
        _tmpHaveRead = _cursor.getInt(_cursorIndexOfHaveRead);
        _result.setHaveRead(_tmpHaveRead);
        final int _tmpRecommend;
        _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
        _result.setRecommend(_tmpRecommend);
        final int _tmpReadChapter;
        _tmpReadChapter = _cursor.getInt(_cursorIndexOfReadChapter);
        _result.setReadChapter(_tmpReadChapter);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.setChapterName(_tmpChapterName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final int _tmpLocalBook;
        _tmpLocalBook = _cursor.getInt(_cursorIndexOfLocalBook);
        _result.setLocalBook(_tmpLocalBook);
      } else {
        // No matching row returns null, so callers must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so the statement is released right after the cursor closes.
      _statement.release();
    }
  }

  /**
   * Returns every row's `bookId`, duplicates included, in the order the database returns them.
   */
  @Override
  public List<Integer> getAllBookId() {
    final String _sql = "SELECT bookId FROM BookShelf ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL bookId becomes a null element rather than a default 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as `getAllBookId`, limited to rows whose group is exactly the empty string. NULL groups
   * are excluded.
   */
  @Override
  public List<Integer> getAllBookIdNotGroup() {
    final String _sql = "SELECT bookId FROM BookShelf where groupName=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as `getAllBookId` and returns an identical list.
   */
  @Override
  public List<Integer> getShelfBookId() {
    final String _sql = "SELECT bookId FROM BookShelf ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the first row whose `bookId` equals `id` after every table change. It emits null while
   * no such row exists.
   */
  @Override
  public Flow<BookShelf> getShelfBook(int id) {
    final String _sql = "select * from BookShelf where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The bound `bookId` stays fixed for the Flow's lifetime, since `_statement` is bound once
    // before `createFlow`.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelf"}, new Callable<BookShelf>() {
      @Override
      public BookShelf call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each emission, because `select *` does not fix
          // their order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfHaveRead = CursorUtil.getColumnIndexOrThrow(_cursor, "haveRead");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapter");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfLocalBook = CursorUtil.getColumnIndexOrThrow(_cursor, "localBook");
          final BookShelf _result;
          if (_cursor.moveToFirst()) {
            _result = new BookShelf();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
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
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            _result.setCoverImg(_tmpCoverImg);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _result.setFinish(_tmpFinish);
            final int _tmpHaveRead;
            _tmpHaveRead = _cursor.getInt(_cursorIndexOfHaveRead);
            _result.setHaveRead(_tmpHaveRead);
            final int _tmpRecommend;
            _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
            _result.setRecommend(_tmpRecommend);
            final int _tmpReadChapter;
            _tmpReadChapter = _cursor.getInt(_cursorIndexOfReadChapter);
            _result.setReadChapter(_tmpReadChapter);
            final String _tmpChapterName;
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _result.setChapterName(_tmpChapterName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final int _tmpLocalBook;
            _tmpLocalBook = _cursor.getInt(_cursorIndexOfLocalBook);
            _result.setLocalBook(_tmpLocalBook);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits a group's rows newest first on every table change. A null `groupName` binds NULL, and
   * `groupName = NULL` matches no row, so the Flow emits empty lists.
   */
  @Override
  public Flow<List<BookShelf>> getBookByGroup(String groupName) {
    final String _sql = "SELECT * FROM BookShelf where groupName =? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelf"}, new Callable<List<BookShelf>>() {
      @Override
      public List<BookShelf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfHaveRead = CursorUtil.getColumnIndexOrThrow(_cursor, "haveRead");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapter");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfLocalBook = CursorUtil.getColumnIndexOrThrow(_cursor, "localBook");
          // Capacity comes from the row count. An unknown group yields an empty list.
          final List<BookShelf> _result = new ArrayList<BookShelf>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookShelf _item;
            _item = new BookShelf();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _item.setBookName(_tmpBookName);
            final String _tmpCoverImg;
            if (_cursor.isNull(_cursorIndexOfCoverImg)) {
              _tmpCoverImg = null;
            } else {
              _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
            }
            _item.setCoverImg(_tmpCoverImg);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _item.setFinish(_tmpFinish);
            final int _tmpHaveRead;
            _tmpHaveRead = _cursor.getInt(_cursorIndexOfHaveRead);
            _item.setHaveRead(_tmpHaveRead);
            final int _tmpRecommend;
            _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend);
            _item.setRecommend(_tmpRecommend);
            final int _tmpReadChapter;
            _tmpReadChapter = _cursor.getInt(_cursorIndexOfReadChapter);
            _item.setReadChapter(_tmpReadChapter);
            final String _tmpChapterName;
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _item.setChapterName(_tmpChapterName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _item.setGroupName(_tmpGroupName);
            final int _tmpLocalBook;
            _tmpLocalBook = _cursor.getInt(_cursorIndexOfLocalBook);
            _item.setLocalBook(_tmpLocalBook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the newest `createTime` in a group. For example, rows with times 100 and 250 give 250,
   * because the descending sort plus `limit 1` keeps only the largest value.
   */
  @Override
  public long getBookByGroupOrderTime(String groupName) {
    final String _sql = "SELECT createTime FROM BookShelf where groupName=? order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty or unknown group gives 0, which callers cannot tell apart from a stored
        // `createTime` of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to int, long or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
