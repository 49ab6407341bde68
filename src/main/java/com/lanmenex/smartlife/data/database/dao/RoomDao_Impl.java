/*
 * Maps rows of the `room` table to and from RoomDetail objects, and joins each room to its
 * `device` rows to build RoomAndDeviceList results. Writes go through one insertion adapter, one
 * update adapter and four reusable SQL statements, each wrapped in its own transaction on the
 * shared database. Reads either run once and return plain objects, or return LiveData that re-runs
 * the bound query whenever the observed tables change. The room-with-devices reads walk their
 * cursor twice: first to collect room_id keys, then, after a private helper has loaded every
 * matching device into per-key lists, to assemble the results.
 */
package com.lanmenex.smartlife.data.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenex.smartlife.data.database.entity.DeviceDetail;
import com.lanmenex.smartlife.data.database.entity.RoomAndDeviceList;
import com.lanmenex.smartlife.data.database.entity.RoomDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RoomDao against a single RoomDatabase; every method assumes that database is open and
 * that the `room` and `device` tables carry the column names spelled out in the SQL below.
 */
@SuppressWarnings("unchecked")
public final class RoomDao_Impl implements RoomDao {
  /**
   * Database shared by every adapter, statement and query in this class; it supplies the
   * transactions, the cursors and the invalidation tracker behind the LiveData methods.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once in the constructor and reused by both insertRoom overloads, so every insert goes
   * through the same INSERT OR REPLACE statement and binding order.
   */
  private final EntityInsertionAdapter<RoomDetail> __insertionAdapterOfRoomDetail;

  /**
   * Backs updateRooms; it matches rows by the `id` column, unlike the single-field updates, which
   * match by `room_id`.
   */
  private final EntityDeletionOrUpdateAdapter<RoomDetail> __updateAdapterOfRoomDetail;

  /**
   * Shared by updateName and update, so both methods run exactly the same SQL and return the same
   * row count.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Builds the adapters and statements from the given database; none of them compiles SQL here,
   * they only supply the query text for later calls.
   */
  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all eight columns in the order listed in the INSERT, so a new column must be added
    // both to the query text and to bind at the matching index.
    this.__insertionAdapterOfRoomDetail = new EntityInsertionAdapter<RoomDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id was never set is not
        // written with a literal 0 key; OR REPLACE makes a conflicting row be replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `room` (`id`,`room_id`,`house_id`,`user_id`,`owner_id`,`name`,`label`,`order_num`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDetail value) {
        // Indexes are 1-based and follow the column list above: 1 id, 2 room_id, 3 house_id, 4 to
        // 7 the four strings, 8 order_num.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getHouseId());
        // Strings are bound as NULL when absent, because binding a null String through bindString
        // is not allowed; the int fields need no such check.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getOrderNum());
      }
    };
    // Rewrites every column of the row whose `id` equals the object's id; an object with no
    // matching id changes nothing and raises no error.
    this.__updateAdapterOfRoomDetail = new EntityDeletionOrUpdateAdapter<RoomDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement, and since updateRooms only
        // marks its transaction successful afterwards, the whole batch is rolled back.
        return "UPDATE OR ABORT `room` SET `id` = ?,`room_id` = ?,`house_id` = ?,`user_id` = ?,`owner_id` = ?,`name` = ?,`label` = ?,`order_num` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDetail value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        stmt.bindLong(3, value.getHouseId());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getOrderNum());
        // The id is bound a second time at index 9 for the WHERE clause, so a row keeps its own id
        // unless the object's id changed, in which case nothing matches.
        stmt.bindLong(9, value.getId());
      }
    };
    // Here the int parameter is compared with `room_id`, not with the `id` key; for instance
    // updateName(5, "Kitchen") renames every row whose room_id is 5.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update room set name = ? where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update room set order_num = ? where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoomById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from room where room_id = ?";
        return _query;
      }
    };
    // Despite the field name, this deletes all rooms of one house, selected by house_id.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from room where house_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either all rows are written or, on an
   * exception, none are.
   */
  @Override
  public void insertRoom(final List<RoomDetail> list) {
    // Throws if the caller is inside a suspending transaction on this thread, because this method
    // blocks and opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomDetail.insert(list);
      // Only reached when every insert succeeded; endTransaction in the finally commits if this
      // flag is set and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-object form of the list insert above, with the same transaction and replace-on-conflict
   * behaviour.
   */
  @Override
  public void insertRoom(final RoomDetail room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomDetail.insert(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter to each room in turn within one transaction; an empty list commits
   * an empty transaction and changes nothing.
   */
  @Override
  public void updateRooms(final List<RoomDetail> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomDetail.handleMultiple(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed; for example, 0 means no room had that room_id, and 2 means
   * two rows shared it and both were renamed.
   */
  @Override
  public int updateName(final int id, final String name) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be given back with release, which
    // the finally block below always does even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Bind order matters: index 1 is the new name in SET, index 2 is the room_id in WHERE.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE touched, which becomes this method's
      // result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  /**
   * Runs the same shared statement as updateName, with the same binding and the same row-count
   * result.
   */
  @Override
  public int update(final int id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  /**
   * Stores the new order_num for every row with the given room_id; the changed-row count is read
   * but not returned, so callers cannot tell whether any room matched.
   */
  @Override
  public void updateOrderNum(final int id, final int orderNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderNum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderNum.release(_stmt);
    }
  }

  /**
   * Removes every room whose room_id matches; rows in the `device` table are not touched by this
   * statement.
   */
  @Override
  public void deleteRoomById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoomById.release(_stmt);
    }
  }

  /**
   * Deletes all rooms of a house and returns how many were removed, 0 when the house had none.
   */
  @Override
  public int clear(final int houseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, houseId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * The LiveData re-runs the query each time the `room` table is invalidated and emits a new list;
   * an empty house yields an empty list, never null.
   */
  @Override
  public LiveData<List<RoomDetail>> loadAllRoomByHouseId(final int houseId) {
    final String _sql = "select * from room where house_id = ?";
    // The query is acquired and bound once here, outside the callable, so every later re-run
    // reuses this bound houseId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    // Watches only the `room` table; the false flag means the callable runs without opening its
    // own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"room"}, false, new Callable<List<RoomDetail>>() {
      @Override
      public List<RoomDetail> call() throws Exception {
        // Runs on each invalidation; the cursor is closed after every run while the statement
        // stays bound for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks columns up by name instead of position, so a missing column throws here rather
          // than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          // Presizes the list to the cursor's row count, so adding one RoomDetail per row never
          // triggers a resize.
          final List<RoomDetail> _result = new ArrayList<RoomDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomDetail _item;
            _item = new RoomDetail();
            final int _tmpId;
            // A NULL in an int column reads as 0 through getInt, so such rows come back with 0
            // instead of failing.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            _item.setHouseId(_tmpHouseId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement has to live as long as the callable that re-runs it, so it is only
      // released when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot variant of loadAllRoomByHouseId with the same mapping; it returns a snapshot
   * and does not follow later changes.
   */
  @Override
  public List<RoomDetail> loadAllRoomListByHouseId(final int houseId) {
    final String _sql = "select * from room where house_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    // Checked after binding but before the query opens a cursor, so the guard fires before any
    // database work.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final List<RoomDetail> _result = new ArrayList<RoomDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomDetail _item;
        _item = new RoomDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final int _tmpHouseId;
        _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
        _item.setHouseId(_tmpHouseId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final int _tmpOrderNum;
        _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
        _item.setOrderNum(_tmpOrderNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, since no LiveData holds on to it here.
      _statement.release();
    }
  }

  /**
   * Same mapping as loadAllRoomByHouseId, but ORDER BY makes the emitted list ascend by order_num;
   * equal order_num values keep no defined order.
   */
  @Override
  public LiveData<List<RoomDetail>> loadAllRoomOrderByHouseId(final int houseId) {
    final String _sql = "select * from room where house_id = ? order by order_num asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"room"}, false, new Callable<List<RoomDetail>>() {
      @Override
      public List<RoomDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final List<RoomDetail> _result = new ArrayList<RoomDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomDetail _item;
            _item = new RoomDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            _item.setHouseId(_tmpHouseId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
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
   * Emits at most one room: the first row whose room_id matches, or null when none does, and emits
   * again on each change to `room`.
   */
  @Override
  public LiveData<RoomDetail> loadRoomById(final int roomId) {
    final String _sql = "select * from room where room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"room"}, false, new Callable<RoomDetail>() {
      @Override
      public RoomDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final RoomDetail _result;
          // moveToFirst is false on an empty result, which is how the null branch below is chosen;
          // any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new RoomDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _result.setRoomId(_tmpRoomId);
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            _result.setHouseId(_tmpHouseId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _result.setLabel(_tmpLabel);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _result.setOrderNum(_tmpOrderNum);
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
   * Blocking form of loadRoomById: returns the first matching room or null, with no change
   * tracking.
   */
  @Override
  public RoomDetail getRoomById(final int roomId) {
    final String _sql = "select * from room where room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final RoomDetail _result;
      if(_cursor.moveToFirst()) {
        _result = new RoomDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final int _tmpHouseId;
        _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
        _result.setHouseId(_tmpHouseId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final int _tmpOrderNum;
        _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
        _result.setOrderNum(_tmpOrderNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits one room of the given house together with the devices whose room_id equals that room's
   * room_id, or null when no room matches both ids.
   */
  @Override
  public LiveData<RoomAndDeviceList> loadRoomAndDeviceListById(final int roomId, final int houseId) {
    final String _sql = "select * from room where room_id = ? and house_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, houseId);
    // Watches both `device` and `room`, so adding or moving a device re-runs this query as well;
    // true wraps the callable's reads in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device","room"}, true, new Callable<RoomAndDeviceList>() {
      @Override
      public RoomAndDeviceList call() throws Exception {
        // The room query and the device query run in one transaction, so both see the same state
        // of the database.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the cursor if needed, which matters because this cursor
          // is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
            final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
            // Keyed by room_id; each key gets one empty list up front, and the helper later fills
            // these same list objects with devices.
            final LongSparseArray<ArrayList<DeviceDetail>> _collectionDeviceList = new LongSparseArray<ArrayList<DeviceDetail>>();
            while(_cursor.moveToNext()) {
              // A NULL room_id gets no key, so such a room later receives an empty device list
              // instead of sharing one.
              if (!_cursor.isNull(_cursorIndexOfRoomId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfRoomId);
                ArrayList<DeviceDetail> _tmpDeviceDetailList = _collectionDeviceList.get(_tmpKey);
                if (_tmpDeviceDetailList == null) {
                  _tmpDeviceDetailList = new ArrayList<DeviceDetail>();
                  _collectionDeviceList.put(_tmpKey, _tmpDeviceDetailList);
                }
              }
            }
            // Rewinds to before the first row so the second pass can start over after the first
            // pass reached the end.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because the lists read there are filled in place by
            // this call.
            __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_collectionDeviceList);
            final RoomAndDeviceList _result;
            // Only the first row is used, matching the single-result return type.
            if(_cursor.moveToFirst()) {
              final RoomDetail _tmpRoom;
              // The room object is null only when every column of the row is NULL; otherwise all
              // eight fields are copied.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfHouseId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfOrderNum))) {
                _tmpRoom = new RoomDetail();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpRoom.setId(_tmpId);
                final int _tmpRoomId;
                _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
                _tmpRoom.setRoomId(_tmpRoomId);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
                _tmpRoom.setHouseId(_tmpHouseId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _tmpRoom.setUserId(_tmpUserId);
                final String _tmpOwnerId;
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                _tmpRoom.setOwnerId(_tmpOwnerId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpRoom.setName(_tmpName);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _tmpRoom.setLabel(_tmpLabel);
                final int _tmpOrderNum;
                _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
                _tmpRoom.setOrderNum(_tmpOrderNum);
              } else {
                _tmpRoom = null;
              }
              // Looks up the list prepared in the first pass for this row's room_id; a room with
              // no devices finds its key's still-empty list.
              ArrayList<DeviceDetail> _tmpDeviceListCollection = null;
              if (!_cursor.isNull(_cursorIndexOfRoomId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfRoomId);
                _tmpDeviceListCollection = _collectionDeviceList.get(_tmpKey_1);
              }
              // Ensures deviceDetailList is never null, even for a row whose room_id was NULL and
              // so had no key.
              if (_tmpDeviceListCollection == null) {
                _tmpDeviceListCollection = new ArrayList<DeviceDetail>();
              }
              final ArrayList<DeviceDetail> _tmpDeviceDetailList_1 = _tmpDeviceListCollection;
              _result = new RoomAndDeviceList();
              _result.roomDetail = _tmpRoom;
              _result.deviceDetailList = _tmpDeviceDetailList_1;
            } else {
              _result = null;
            }
            // Marked successful only after the result is complete, so an exception while mapping
            // leaves the transaction to roll back in endTransaction.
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * List form of the method above: one RoomAndDeviceList per room of the house, sorted by
   * order_num, each with its devices attached.
   */
  @Override
  public LiveData<List<RoomAndDeviceList>> loadAllRoomAndDeviceListById(final int houseId) {
    // Without asc the ORDER BY still sorts ascending, which is SQL's default direction.
    final String _sql = "select * from room where house_id = ? order by order_num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device","room"}, true, new Callable<List<RoomAndDeviceList>>() {
      @Override
      public List<RoomAndDeviceList> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
            final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
            // For example, rooms with room_id 3 and 7 produce keys {3: [], 7: []}; after the
            // helper runs, each list holds the devices whose room_id is 3 or 7 respectively.
            final LongSparseArray<ArrayList<DeviceDetail>> _collectionDeviceList = new LongSparseArray<ArrayList<DeviceDetail>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfRoomId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfRoomId);
                ArrayList<DeviceDetail> _tmpDeviceDetailList = _collectionDeviceList.get(_tmpKey);
                if (_tmpDeviceDetailList == null) {
                  _tmpDeviceDetailList = new ArrayList<DeviceDetail>();
                  _collectionDeviceList.put(_tmpKey, _tmpDeviceDetailList);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_collectionDeviceList);
            // Second pass over the rewound cursor, building one result per room row in the sorted
            // order of the query.
            final List<RoomAndDeviceList> _result = new ArrayList<RoomAndDeviceList>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomAndDeviceList _item;
              final RoomDetail _tmpRoom;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfHouseId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfOrderNum))) {
                _tmpRoom = new RoomDetail();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpRoom.setId(_tmpId);
                final int _tmpRoomId;
                _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
                _tmpRoom.setRoomId(_tmpRoomId);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
                _tmpRoom.setHouseId(_tmpHouseId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _tmpRoom.setUserId(_tmpUserId);
                final String _tmpOwnerId;
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                _tmpRoom.setOwnerId(_tmpOwnerId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpRoom.setName(_tmpName);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _tmpRoom.setLabel(_tmpLabel);
                final int _tmpOrderNum;
                _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
                _tmpRoom.setOrderNum(_tmpOrderNum);
              } else {
                _tmpRoom = null;
              }
              ArrayList<DeviceDetail> _tmpDeviceListCollection = null;
              // Two room rows that share a room_id get the same list object, so both results see
              // the same devices.
              if (!_cursor.isNull(_cursorIndexOfRoomId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfRoomId);
                _tmpDeviceListCollection = _collectionDeviceList.get(_tmpKey_1);
              }
              if (_tmpDeviceListCollection == null) {
                _tmpDeviceListCollection = new ArrayList<DeviceDetail>();
              }
              final ArrayList<DeviceDetail> _tmpDeviceDetailList_1 = _tmpDeviceListCollection;
              _item = new RoomAndDeviceList();
              _item.roomDetail = _tmpRoom;
              _item.deviceDetailList = _tmpDeviceDetailList_1;
              _result.add(_item);
            }
            // Set after every row is mapped; if any row throws, endTransaction rolls back and the
            // LiveData receives nothing for that run.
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills the lists in the given map in place with the `device` rows whose room_id is one of the
   * map's keys; it returns nothing and callers read the same list objects afterwards.
   */
  private void __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(
      final LongSparseArray<ArrayList<DeviceDetail>> _map) {
    // With no keys there is nothing to load, and an IN () list with no placeholders would not be
    // valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split so that no single query binds more parameters than the limit
    // allows.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceDetail>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The sub-maps hold the caller's own list objects, so devices added during the recursive
        // calls land in the lists the caller reads.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch is sent at once; for example, with a limit of 999, 2500 keys go out as
        // batches of 999, 999 and then 502.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of the limit, this
      // is 0 and nothing is left to send.
      if(_tmpIndex > 0) {
        __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_tmpInnerMap);
      }
      // Every key has been handled through the batches, so the single-query path below must not
      // run as well.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is spelled out rather than using *, so each DeviceDetail field below is read
    // from a column named here.
    _stringBuilder.append("SELECT `id`,`bind_time`,`category`,`device_id`,`device_type`,`mesh_type`,`icon`,`label`,`model`,`name`,`online`,`house_id`,`owner_id`,`product_key`,`product_name`,`room_name`,`room_id`,`switch_status`,`is_support_group`,`visible`,`sort`,`ip`,`mac`,`version`,`node_json`,`wifi_mac`,`ble_token` FROM `device` WHERE `room_id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key separated by commas, for example ?,?,? for three rooms.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of parameters, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps keys in ascending order, so parameters are bound from the smallest
    // room_id to the largest.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No ORDER BY is given, so within one room's list the devices appear in whatever order SQLite
    // returns them.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Plain getColumnIndex returns -1 for a missing column instead of throwing; without room_id
      // no row could be matched to a list, so the method stops.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "room_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each of these may be -1, and the matching setter below is then skipped, leaving that
      // DeviceDetail field at its default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndex(_cursor, "bind_time");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "device_id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "device_type");
      final int _cursorIndexOfMeshType = CursorUtil.getColumnIndex(_cursor, "mesh_type");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndex(_cursor, "house_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "owner_id");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndex(_cursor, "product_key");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndex(_cursor, "product_name");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndex(_cursor, "room_name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(_cursor, "room_id");
      final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndex(_cursor, "switch_status");
      final int _cursorIndexOfIsSupportGroup = CursorUtil.getColumnIndex(_cursor, "is_support_group");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndex(_cursor, "visible");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndex(_cursor, "ip");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndex(_cursor, "mac");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfNodeJson = CursorUtil.getColumnIndex(_cursor, "node_json");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndex(_cursor, "wifi_mac");
      final int _cursorIndexOfBleToken = CursorUtil.getColumnIndex(_cursor, "ble_token");
      while (_cursor.moveToNext()) {
        // Device rows with a NULL room_id cannot be matched to any room and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null here means the row's room_id is not one of the requested keys, and the row is
          // then ignored.
          final ArrayList<DeviceDetail> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DeviceDetail _item_1;
            _item_1 = new DeviceDetail();
            // Each column is copied only if the query returned it; since all of them are listed in
            // the SELECT above, every check normally passes.
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfBindTime != -1) {
              final long _tmpBindTime;
              _tmpBindTime = _cursor.getLong(_cursorIndexOfBindTime);
              _item_1.setBindTime(_tmpBindTime);
            }
            if (_cursorIndexOfCategory != -1) {
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              _item_1.setCategory(_tmpCategory);
            }
            if (_cursorIndexOfDeviceId != -1) {
              final String _tmpDeviceId;
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              _item_1.setDeviceId(_tmpDeviceId);
            }
            if (_cursorIndexOfDeviceType != -1) {
              final String _tmpDeviceType;
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
              _item_1.setDeviceType(_tmpDeviceType);
            }
            if (_cursorIndexOfMeshType != -1) {
              final String _tmpMeshType;
              _tmpMeshType = _cursor.getString(_cursorIndexOfMeshType);
              _item_1.setMeshType(_tmpMeshType);
            }
            if (_cursorIndexOfIcon != -1) {
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              _item_1.setIcon(_tmpIcon);
            }
            if (_cursorIndexOfLabel != -1) {
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              _item_1.setLabel(_tmpLabel);
            }
            if (_cursorIndexOfModel != -1) {
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
              _item_1.setModel(_tmpModel);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmpName);
            }
            if (_cursorIndexOfOnline != -1) {
              final String _tmpOnline;
              _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
              _item_1.setOnline(_tmpOnline);
            }
            if (_cursorIndexOfHouseId != -1) {
              final int _tmpHouseId;
              _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
              _item_1.setHouseId(_tmpHouseId);
            }
            if (_cursorIndexOfOwnerId != -1) {
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              _item_1.setOwnerId(_tmpOwnerId);
            }
            if (_cursorIndexOfProductKey != -1) {
              final String _tmpProductKey;
              _tmpProductKey = _cursor.getString(_cursorIndexOfProductKey);
              _item_1.setProductKey(_tmpProductKey);
            }
            if (_cursorIndexOfProductName != -1) {
              final String _tmpProductName;
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
              _item_1.setProductName(_tmpProductName);
            }
            if (_cursorIndexOfRoomName != -1) {
              final String _tmpRoomName;
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
              _item_1.setRoomName(_tmpRoomName);
            }
            if (_cursorIndexOfRoomId != -1) {
              final int _tmpRoomId;
              _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
              _item_1.setRoomId(_tmpRoomId);
            }
            if (_cursorIndexOfSwitchStatus != -1) {
              final int _tmpSwitchStatus;
              _tmpSwitchStatus = _cursor.getInt(_cursorIndexOfSwitchStatus);
              _item_1.setSwitchStatus(_tmpSwitchStatus);
            }
            if (_cursorIndexOfIsSupportGroup != -1) {
              final int _tmpIsSupportGroup;
              _tmpIsSupportGroup = _cursor.getInt(_cursorIndexOfIsSupportGroup);
              _item_1.setIsSupportGroup(_tmpIsSupportGroup);
            }
            if (_cursorIndexOfIsVisible != -1) {
              final int _tmpIsVisible;
              _tmpIsVisible = _cursor.getInt(_cursorIndexOfIsVisible);
              _item_1.setIsVisible(_tmpIsVisible);
            }
            if (_cursorIndexOfSort != -1) {
              final long _tmpSort;
              _tmpSort = _cursor.getLong(_cursorIndexOfSort);
              _item_1.setSort(_tmpSort);
            }
            if (_cursorIndexOfIp != -1) {
              final String _tmpIp;
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
              _item_1.setIp(_tmpIp);
            }
            if (_cursorIndexOfMac != -1) {
              final String _tmpMac;
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
              _item_1.setMac(_tmpMac);
            }
            if (_cursorIndexOfVersion != -1) {
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              _item_1.setVersion(_tmpVersion);
            }
            if (_cursorIndexOfNodeJson != -1) {
              final String _tmpNodeJson;
              _tmpNodeJson = _cursor.getString(_cursorIndexOfNodeJson);
              _item_1.setNodeJson(_tmpNodeJson);
            }
            if (_cursorIndexOfWifiMac != -1) {
              final String _tmpWifiMac;
              _tmpWifiMac = _cursor.getString(_cursorIndexOfWifiMac);
              _item_1.setWifiMac(_tmpWifiMac);
            }
            if (_cursorIndexOfBleToken != -1) {
              final String _tmpBleToken;
              _tmpBleToken = _cursor.getString(_cursorIndexOfBleToken);
              _item_1.setBleToken(_tmpBleToken);
            }
            // Appends to the list shared with the caller's map, which is how the loaded devices
            // reach the room results.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when the room_id column was missing and the method returned
      // early.
      _cursor.close();
    }
  }
}
