/*
 * Stores bookshelf groups in the BookShelfGroup table and links them to BookShelf rows by
 * groupName. Inserts use an insert-or-replace adapter, renames and timestamp changes use reusable
 * UPDATE statements, and deletes remove all groups, one name or a list of names, each in its own
 * transaction. Reads come as one-shot lists or as Flows that re-query when their tables change.
 * The two joined reads first collect the distinct group names, then fetch the matching BookShelf
 * bookIds or cover images with an IN query, then give each group the list collected for its name.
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralteto.booklib.bean.BookAndGroup;
import com.ralteto.booklib.bean.GroupAndBookIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookShelfGroupDao_Impl implements BookShelfGroupDao {
  // All statements, transactions and flows in this class use this database.
  private final RoomDatabase __db;

  // The localId is passed through nullif(?, 0), so a group whose localId is 0 is written with NULL
  // in that column. A conflicting row is replaced, not rejected.
  private final EntityInsertionAdapter<BookShelfGroup> __insertionAdapterOfBookShelfGroup;

  // Matches rows by localId, so a rename affects exactly the group with that id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  // Matches rows by groupName instead of id, so it touches every group that shares the name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupTime;

  // Has no WHERE clause and empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroup;

  // Compiled once and reused; it is acquired and released around each deleteGroupByName call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupByName;

  public BookShelfGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookShelfGroup = new EntityInsertionAdapter<BookShelfGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookShelfGroup` (`localId`,`groupNetID`,`groupName`,`createTime`,`localGroup`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookShelfGroup value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getGroupNetID());
        // A null groupName is stored as SQL NULL. Such a group is never matched by the name-based
        // updates, deletes or book lookups below.
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getLocalGroup());
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BookShelfGroup set groupName=? where  localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BookShelfGroup set createTime=? where  groupName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BookShelfGroup";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BookShelfGroup where groupName=?";
        return _query;
      }
    };
  }

  @Override
  public long insertGroup(final BookShelfGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfBookShelfGroup.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroup(final List<BookShelfGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element rolls back all
      // of them.
      __insertionAdapterOfBookShelfGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroupName(final long gLocalId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    int _argIndex = 1;
    // A null name sets groupName to NULL for the row whose localId is gLocalId.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  @Override
  public void updateGroupTime(final String gName, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupTime.acquire();
    int _argIndex = 1;
    // time fills createTime and gName fills the WHERE clause. A null gName matches nothing,
    // because groupName = NULL is never true in SQL.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (gName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupTime.release(_stmt);
    }
  }

  @Override
  public void deleteAllGroup() {
    __db.assertNotSuspendingTransaction();
    // Only BookShelfGroup is cleared; BookShelf rows keep their groupName values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroup.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroup.release(_stmt);
    }
  }

  @Override
  public void deleteGroupByName(final String gName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupByName.acquire();
    int _argIndex = 1;
    // As in updateGroupTime, a null name deletes nothing because groupName = NULL never holds.
    if (gName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupByName.release(_stmt);
    }
  }

  @Override
  public void deleteByName(final List<String> names) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on each call with one ? per name, so it cannot be a shared statement. For
    // example, three names give "groupName in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from BookShelfGroup where groupName in (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in list order starting at index 1. A null item is bound as NULL and
    // matches no row.
    for (String _item : names) {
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
      // Unlike the shared statements, this compiled statement is not released back to a pool.
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<BookShelfGroup>> getAllGroup() {
    final String _sql = "SELECT `BookShelfGroup`.`localId` AS `localId`, `BookShelfGroup`.`groupNetID` AS `groupNetID`, `BookShelfGroup`.`groupName` AS `groupName`, `BookShelfGroup`.`createTime` AS `createTime`, `BookShelfGroup`.`localGroup` AS `localGroup` FROM BookShelfGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the callable whenever BookShelfGroup changes, and no transaction wraps the
    // query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelfGroup"}, new Callable<List<BookShelfGroup>>() {
      @Override
      public List<BookShelfGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count, and an empty table gives an empty list rather
          // than null.
          final List<BookShelfGroup> _result = new ArrayList<BookShelfGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookShelfGroup _item;
            _item = new BookShelfGroup();
            final long _tmpLocalId;
            // Columns are read by position 0 to 4, which relies on the order of the SELECT list
            // above.
            _tmpLocalId = _cursor.getLong(0);
            _item.setLocalId(_tmpLocalId);
            final int _tmpGroupNetID;
            _tmpGroupNetID = _cursor.getInt(1);
            _item.setGroupNetID(_tmpGroupNetID);
            final String _tmpGroupName;
            if (_cursor.isNull(2)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(2);
            }
            _item.setGroupName(_tmpGroupName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(3);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpLocalGroup;
            _tmpLocalGroup = _cursor.getInt(4);
            _item.setLocalGroup(_tmpLocalGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is shared by every re-run, so it is released only when the flow's
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<BookShelfGroup> getAllGroups() {
    final String _sql = "SELECT `BookShelfGroup`.`localId` AS `localId`, `BookShelfGroup`.`groupNetID` AS `groupNetID`, `BookShelfGroup`.`groupName` AS `groupName`, `BookShelfGroup`.`createTime` AS `createTime`, `BookShelfGroup`.`localGroup` AS `localGroup` FROM BookShelfGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookShelfGroup> _result = new ArrayList<BookShelfGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookShelfGroup _item;
        _item = new BookShelfGroup();
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(0);
        _item.setLocalId(_tmpLocalId);
        final int _tmpGroupNetID;
        _tmpGroupNetID = _cursor.getInt(1);
        _item.setGroupNetID(_tmpGroupNetID);
        final String _tmpGroupName;
        if (_cursor.isNull(2)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(2);
        }
        _item.setGroupName(_tmpGroupName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(3);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpLocalGroup;
        _tmpLocalGroup = _cursor.getInt(4);
        _item.setLocalGroup(_tmpLocalGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupAndBookIds> getGroupBookIds() {
    final String _sql = "SELECT `BookShelfGroup`.`localId` AS `localId`, `BookShelfGroup`.`groupNetID` AS `groupNetID`, `BookShelfGroup`.`groupName` AS `groupName`, `BookShelfGroup`.`createTime` AS `createTime`, `BookShelfGroup`.`localGroup` AS `localGroup` FROM BookShelfGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The group query and the BookShelf lookup share one transaction, so the bookIds are read
    // against the same groups.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final HashMap<String, ArrayList<Integer>> _collectionCoverList = new HashMap<String, ArrayList<Integer>>();
        // In the first pass, each distinct non-null group name becomes a key with an empty list,
        // and repeated names share one entry.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(2);
          if (_tmpKey != null && !_collectionCoverList.containsKey(_tmpKey)) {
            _collectionCoverList.put(_tmpKey, new ArrayList<Integer>());
          }
        }
        // Rewinds to before the first row so that the second pass rereads every group.
        _cursor.moveToPosition(-1);
        // Appends to each key's list the bookIds of the BookShelf rows whose groupName equals that
        // key.
        __fetchRelationshipBookShelfAsjavaLangInteger(_collectionCoverList);
        final List<GroupAndBookIds> _result = new ArrayList<GroupAndBookIds>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final GroupAndBookIds _item;
          final BookShelfGroup _tmpGroup;
          _tmpGroup = new BookShelfGroup();
          final long _tmpLocalId;
          _tmpLocalId = _cursor.getLong(0);
          _tmpGroup.setLocalId(_tmpLocalId);
          final int _tmpGroupNetID;
          _tmpGroupNetID = _cursor.getInt(1);
          _tmpGroup.setGroupNetID(_tmpGroupNetID);
          final String _tmpGroupName;
          if (_cursor.isNull(2)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(2);
          }
          _tmpGroup.setGroupName(_tmpGroupName);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(3);
          _tmpGroup.setCreateTime(_tmpCreateTime);
          final int _tmpLocalGroup;
          _tmpLocalGroup = _cursor.getInt(4);
          _tmpGroup.setLocalGroup(_tmpLocalGroup);
          ArrayList<Integer> _tmpCoverListCollection = null;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(2);
          if (_tmpKey_1 != null) {
            // Groups with the same name receive the same list instance. For example, two groups
            // named "A" both hold the bookIds of every book in "A".
            _tmpCoverListCollection = _collectionCoverList.get(_tmpKey_1);
          }
          // Only a group with a null name arrives here without a list. It gets a fresh empty one,
          // so GroupAndBookIds never holds null.
          if (_tmpCoverListCollection == null) {
            _tmpCoverListCollection = new ArrayList<Integer>();
          }
          _item = new GroupAndBookIds(_tmpGroup,_tmpCoverListCollection);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped; an exception anywhere before this
        // rolls the transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<BookAndGroup>> getBookGroup() {
    final String _sql = "SELECT `BookShelfGroup`.`localId` AS `localId`, `BookShelfGroup`.`groupNetID` AS `groupNetID`, `BookShelfGroup`.`groupName` AS `groupName`, `BookShelfGroup`.`createTime` AS `createTime`, `BookShelfGroup`.`localGroup` AS `localGroup` FROM BookShelfGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow also watches BookShelf, because each group carries the covers of its books.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"BookShelf","BookShelfGroup"}, new Callable<List<BookAndGroup>>() {
      @Override
      public List<BookAndGroup> call() throws Exception {
        // Each re-run of the flow opens its own transaction, so the covers and the groups come
        // from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final HashMap<String, ArrayList<String>> _collectionCoverList = new HashMap<String, ArrayList<String>>();
            // Same two-pass scheme as getGroupBookIds, but it gathers cover images instead of
            // bookIds.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(2);
              if (_tmpKey != null && !_collectionCoverList.containsKey(_tmpKey)) {
                _collectionCoverList.put(_tmpKey, new ArrayList<String>());
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each name's list with BookShelf coverImg values, which may include null
            // entries.
            __fetchRelationshipBookShelfAsjavaLangString(_collectionCoverList);
            final List<BookAndGroup> _result = new ArrayList<BookAndGroup>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BookAndGroup _item;
              final BookShelfGroup _tmpGroup;
              _tmpGroup = new BookShelfGroup();
              final long _tmpLocalId;
              _tmpLocalId = _cursor.getLong(0);
              _tmpGroup.setLocalId(_tmpLocalId);
              final int _tmpGroupNetID;
              _tmpGroupNetID = _cursor.getInt(1);
              _tmpGroup.setGroupNetID(_tmpGroupNetID);
              final String _tmpGroupName;
              if (_cursor.isNull(2)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(2);
              }
              _tmpGroup.setGroupName(_tmpGroupName);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(3);
              _tmpGroup.setCreateTime(_tmpCreateTime);
              final int _tmpLocalGroup;
              _tmpLocalGroup = _cursor.getInt(4);
              _tmpGroup.setLocalGroup(_tmpLocalGroup);
              ArrayList<String> _tmpCoverListCollection = null;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(2);
              if (_tmpKey_1 != null) {
                _tmpCoverListCollection = _collectionCoverList.get(_tmpKey_1);
              }
              // A group with a null name gets an empty cover list instead of null.
              if (_tmpCoverListCollection == null) {
                _tmpCoverListCollection = new ArrayList<String>();
              }
              _item = new BookAndGroup(_tmpGroup,_tmpCoverListCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<String> getGroupName(final long gLocalId) {
    final String _sql = "SELECT groupName FROM BookShelfGroup where localId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gLocalId);
    // The flow re-queries whenever BookShelfGroup changes, so a rename is emitted to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BookShelfGroup"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A null result has two causes: no row with that localId, or a row whose groupName is
          // NULL. Callers cannot tell the two apart.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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
  public List<String> getGroupNameByLocal(final int isLocal) {
    final String _sql = "SELECT groupName FROM BookShelfGroup where localGroup=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLocal);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list can hold null entries for groups stored without a name, and it is empty when no
      // group has that localGroup value.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column of this table needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Used by getGroupBookIds. For each group-name key in _map, it appends the bookIds of the
  // BookShelf rows with that groupName, changing the lists in place and returning nothing.
  private void __fetchRelationshipBookShelfAsjavaLangInteger(final HashMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no names there is nothing to match, so no query runs and every list stays empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more names than one statement can bind, RelationUtil calls this method back
    // on smaller portions of the map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipBookShelfAsjavaLangInteger(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `bookId`,`groupName` FROM `BookShelf` WHERE `groupName` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key. For example, the keys "A" and "B" give IN (?,?) with two bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // Keys are bound as strings without a null check. The callers put only non-null names into
      // the map.
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupName");
      // Without a groupName column in the result, no row can be matched to a key, so the lists are
      // left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        // A row whose groupName is not a requested key is skipped, and a NULL bookId is added as a
        // null element.
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Works like the Integer variant but collects coverImg strings, and is used by getBookGroup.
  private void __fetchRelationshipBookShelfAsjavaLangString(final HashMap<String, ArrayList<String>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Oversized maps are split the same way as in the Integer variant, with each portion handled
    // by a callback into this method.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipBookShelfAsjavaLangString(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `coverImg`,`groupName` FROM `BookShelf` WHERE `groupName` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing groupName column leaves every cover list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupName");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<String> _tmpRelation = _map.get(_tmpKey);
        // Only keys requested by the caller collect covers, and a NULL coverImg is kept as a null
        // entry.
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
