/*
 * Stores, changes and reads rows of the house table through one RoomDatabase, and assembles each
 * house with its device, member and room rows. Writes go through insertion, deletion and update
 * adapters or through shared statements, all built once in the constructor; each write asserts it
 * is not inside a suspending transaction, opens a transaction, runs its statement and ends the
 * transaction, releasing any shared statement afterward. Reads either run at once and return a
 * HouseDetail or null, or return LiveData whose Callable re-runs the query when the tables it
 * watches change. The house-with-relations read works in two passes: it gathers house_id keys,
 * fills per-key lists from the device, member and room tables in bounded batches, then rewinds the
 * cursor to build HouseInfo objects.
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
import com.lanmenex.smartlife.data.database.entity.HouseDetail;
import com.lanmenex.smartlife.data.database.entity.HouseInfo;
import com.lanmenex.smartlife.data.database.entity.MemberDetail;
import com.lanmenex.smartlife.data.database.entity.RoomDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter and shared statement below is created once per instance and reused by every call,
 * so one instance serves all callers of the DAO for the database it was given.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HouseDao_Impl implements HouseDao {
  // The database every statement and query runs against. It also supplies the transactions and the
  // invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Writes whole HouseDetail objects with INSERT OR REPLACE; used by both insertHouse overloads.
  private final EntityInsertionAdapter<HouseDetail> __insertionAdapterOfHouseDetail;

  // Deletes one house row matched on its `id` column only; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<HouseDetail> __deletionAdapterOfHouseDetail;

  // Rewrites every column of the house row whose `id` matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<HouseDetail> __updateAdapterOfHouseDetail;

  // Reusable DELETE keyed on the house_id column, which is a separate column from the `id` key the
  // delete adapter matches on.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHouseById;

  // Reusable statement that empties the whole house table.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable statement that adds a delta to room_num rather than setting it.
  private final SharedSQLiteStatement __preparedStmtOfRoomNumUpdate;

  // Reusable statement that sets room_num to an absolute value.
  private final SharedSQLiteStatement __preparedStmtOfReplaceRoomNum;

  // Only SQL text and binding rules are set up here; each adapter or shared statement turns
  // createQuery into a compiled statement when it is first used.
  public HouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHouseDetail = new EntityInsertionAdapter<HouseDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is not written
        // with a literal 0 id. Because of OR REPLACE, a row whose values collide with an existing
        // row on a unique key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `house` (`id`,`name`,`house_id`,`user_id`,`owner_id`,`address`,`label`,`room_num`,`net_key`,`app_key`,`role`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseDetail value) {
        // The placeholder order here must match the column list in createQuery: 1 id, 2 name, 3
        // house_id, 4 user_id, 5 owner_id, 6 address, 7 label, 8 room_num, 9 net_key, 10 app_key,
        // 11 role.
        stmt.bindLong(1, value.getId());
        // Each String field is checked before binding because a null value has to go through
        // bindNull; reference fields that are null become SQL NULL in that column.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Numeric fields are bound with bindLong and never null-checked, so they always carry a
        // concrete value, 0 when unset.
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
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        // room_num is written as whatever the entity holds; the separate room_num statements
        // change it without a full rewrite.
        stmt.bindLong(8, value.getRoomNum());
        if (value.getNetKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetKey());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppKey());
        }
        if (value.getRole() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRole());
        }
      }
    };
    // Only the `id` value matters here; two HouseDetail objects with the same id delete the same
    // row even if every other field differs.
    this.__deletionAdapterOfHouseDetail = new EntityDeletionOrUpdateAdapter<HouseDetail>(__db) {
      @Override
      public String createQuery() {
        // Matches on `id`, not house_id; callers holding only a house_id should use
        // deleteHouseById instead.
        return "DELETE FROM `house` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseDetail value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds the same eleven columns in the same order as the insertion adapter, plus the id again
    // for the WHERE clause.
    this.__updateAdapterOfHouseDetail = new EntityDeletionOrUpdateAdapter<HouseDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict end this statement with an exception; updateHouse
        // then leaves the transaction unmarked, so it rolls back. When no row has the given id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `house` SET `id` = ?,`name` = ?,`house_id` = ?,`user_id` = ?,`owner_id` = ?,`address` = ?,`label` = ?,`room_num` = ?,`net_key` = ?,`app_key` = ?,`role` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseDetail value) {
        // The id is bound twice, here as the new value of `id` and at placeholder 12 as the WHERE
        // key, so the row keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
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
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getRoomNum());
        if (value.getNetKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetKey());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppKey());
        }
        if (value.getRole() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRole());
        }
        // Placeholder 12 is the WHERE `id` = ? key; without it the statement would have an unbound
        // parameter.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteHouseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Can remove more than one row when several rows share a house_id, since nothing here
        // limits it to one.
        final String _query = "delete from house where house_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the house table goes, whoever it belongs to.
        final String _query = "delete from house";
        return _query;
      }
    };
    this.__preparedStmtOfRoomNumUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds the bound count to the current value, so a negative count lowers it; for example
        // room_num 3 with count -1 becomes 2, and with count 2 becomes 5.
        final String _query = "update house set room_num = room_num + ? where house_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReplaceRoomNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites room_num outright; for example room_num 3 with count 7 becomes 7 no matter
        // what it held before.
        final String _query = "update house set room_num = ? where house_id = ?";
        return _query;
      }
    };
  }

  // Runs the insertion in its own transaction; an exception from the insert skips
  // setTransactionSuccessful, so endTransaction rolls the write back before the exception reaches
  // the caller.
  @Override
  public void insertHouse(final HouseDetail house) {
    __db.assertNotSuspendingTransaction();
    // assertNotSuspendingTransaction runs before this begin, so a blocking write is refused when
    // the current thread sits inside a suspending transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHouseDetail.insert(house);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether the insert succeeded or
      // threw.
      __db.endTransaction();
    }
  }

  // All houses in the list are written inside one transaction, so one failing row rolls back every
  // row written earlier in the same call; an empty list commits an empty transaction.
  @Override
  public void insertHouse(final List<HouseDetail> houseList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its single INSERT OR REPLACE statement once per element, in list order,
      // so when two elements collide on a key the later one wins.
      __insertionAdapterOfHouseDetail.insert(houseList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's id inside a transaction; a house whose id matches no row leaves the
  // table unchanged.
  @Override
  public void deleteHouse(final HouseDetail house) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHouseDetail.handle(house);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all fields of the house over the row with the same id, inside a transaction so an
  // aborted update leaves the table unchanged.
  @Override
  public void updateHouse(final HouseDetail house) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped, so callers cannot
      // tell whether a row matched.
      __updateAdapterOfHouseDetail.handle(house);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes rows by house_id; a house_id with no rows simply deletes nothing.
  @Override
  public void deleteHouseById(final int houseId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens; the acquired statement belongs to this call
    // until it is released below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHouseById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, houseId);
    // Even a single DELETE is wrapped in a transaction so it follows the same begin, mark success,
    // end pattern as the other writes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the shared statement is handed back for reuse by
      // the next call once this call is done with it.
      __preparedStmtOfDeleteHouseById.release(_stmt);
    }
  }

  // Returns how many house rows were deleted; 0 when the table was already empty.
  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count is captured before setTransactionSuccessful and endTransaction, and returned
      // only after the finally block has closed the transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Shifts room_num by count for every row with the given house_id; both arguments are bound
  // before the transaction begins.
  @Override
  public void roomNumUpdate(final int count, final int houseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRoomNumUpdate.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the delta and 2 is the house_id, matching the order in the SQL text;
    // swapping them would alter the wrong rows.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, houseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRoomNumUpdate.release(_stmt);
    }
  }

  // Sets room_num to count for every row with the given house_id; with no matching row nothing is
  // written.
  @Override
  public void replaceRoomNum(final int count, final int houseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceRoomNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, houseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReplaceRoomNum.release(_stmt);
    }
  }

  // Returns LiveData of every house whose user_id equals the argument; the list is re-read
  // whenever the house table changes, and an empty list is emitted when nothing matches.
  @Override
  public LiveData<List<HouseDetail>> loadAllHouseByUser(final String useId) {
    final String _sql = "select * from house where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and user_id = NULL is never true in SQL, so a null id yields an
    // empty list rather than rows with a null user_id.
    if (useId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, useId);
    }
    // Only the house table is watched, and false means the query runs outside a transaction;
    // writes to other tables do not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"house"}, false, new Callable<List<HouseDetail>>() {
      @Override
      public List<HouseDetail> call() throws Exception {
        // The statement is bound once, when the method is called, and reused each time the
        // Callable runs, so every refresh queries with the same user id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "room_num");
          final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          // The list is sized from the row count up front; rows are copied in cursor order, and
          // the cursor is closed even if reading a column throws.
          final List<HouseDetail> _result = new ArrayList<HouseDetail>(_cursor.getCount());
          // getColumnIndexOrThrow above fails fast if a column is missing, so inside this loop
          // every index is valid.
          while(_cursor.moveToNext()) {
            final HouseDetail _item;
            _item = new HouseDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            _item.setHouseId(_tmpHouseId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final int _tmpRoomNum;
            _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
            _item.setRoomNum(_tmpRoomNum);
            final String _tmpNetKey;
            _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
            _item.setNetKey(_tmpNetKey);
            final String _tmpAppKey;
            _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            _item.setAppKey(_tmpAppKey);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            _item.setRole(_tmpRole);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when the Callable is garbage collected, since it must
      // stay usable for as long as the LiveData may recompute.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData view of the house with a given house_id; it recomputes on any change to the house
  // table and carries null while no such row exists.
  @Override
  public LiveData<HouseDetail> loadHouseLiveDataById(final int houseId) {
    final String _sql = "select * from house where house_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"house"}, false, new Callable<HouseDetail>() {
      @Override
      public HouseDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "room_num");
          final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final HouseDetail _result;
          // Only the first row is read; if several rows share the house_id, the others are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new HouseDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpHouseId;
            _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
            _result.setHouseId(_tmpHouseId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _result.setLabel(_tmpLabel);
            final int _tmpRoomNum;
            _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
            _result.setRoomNum(_tmpRoomNum);
            final String _tmpNetKey;
            _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
            _result.setNetKey(_tmpNetKey);
            final String _tmpAppKey;
            _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            _result.setAppKey(_tmpAppKey);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            _result.setRole(_tmpRole);
          } else {
            // No matching row yields a null value, so observers must handle null, for example
            // after deleteHouseById removes the house.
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

  // Blocking read of the first house row with the given house_id, or null when none exists; it
  // must not run inside a suspending transaction.
  @Override
  public HouseDetail loadHouseById(final int houseId) {
    final String _sql = "select * from house where house_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    // The check comes after binding but before the query; if it throws, the cursor is never
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "room_num");
      final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final HouseDetail _result;
      if(_cursor.moveToFirst()) {
        _result = new HouseDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpHouseId;
        _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
        _result.setHouseId(_tmpHouseId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final int _tmpRoomNum;
        _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
        _result.setRoomNum(_tmpRoomNum);
        final String _tmpNetKey;
        _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
        _result.setNetKey(_tmpNetKey);
        final String _tmpAppKey;
        _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        _result.setAppKey(_tmpAppKey);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement here is released right after the cursor closes, unlike the LiveData reads,
      // because nothing uses it after this call returns.
      _statement.release();
    }
  }

  // Despite its parameter name feeding a role lookup, the query filters on the label column and
  // returns the first matching house or null.
  @Override
  public HouseDetail loadHouseByRole(final String label) {
    // A null label binds NULL, which no row matches with =, so the result is null in that case.
    final String _sql = "select * from house where label = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "room_num");
      final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final HouseDetail _result;
      // Row order is whatever SQLite returns for this query, so with several rows sharing a label
      // the row picked is not fixed by this code.
      if(_cursor.moveToFirst()) {
        _result = new HouseDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpHouseId;
        _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
        _result.setHouseId(_tmpHouseId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final int _tmpRoomNum;
        _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
        _result.setRoomNum(_tmpRoomNum);
        final String _tmpNetKey;
        _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
        _result.setNetKey(_tmpNetKey);
        final String _tmpAppKey;
        _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        _result.setAppKey(_tmpAppKey);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of every house for a user, each wrapped in a HouseInfo with its devices, members and
  // rooms; a null userId gives an empty list.
  @Override
  public LiveData<List<HouseInfo>> loadHouseInfoListByUserId(final String userId) {
    final String _sql = "select * from house where user_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches device, member, room and house, so a change to any related table re-runs the whole
    // load; true asks for the Callable to run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device","member","room","house"}, true, new Callable<List<HouseInfo>>() {
      @Override
      public List<HouseInfo> call() throws Exception {
        // The house query and the three related queries share one transaction, so every list
        // reflects the same database state; the transaction is marked successful only after the
        // result is built.
        __db.beginTransaction();
        try {
          // This read passes true where the other reads pass false, asking DBUtil to handle the
          // cursor differently for this transactional query.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "room_num");
            final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
            final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            // Each map goes from house_id to the list that will hold that house's related rows;
            // all three are filled by the fetch helpers before any HouseInfo is made.
            final LongSparseArray<ArrayList<DeviceDetail>> _collectionDeviceDetailList = new LongSparseArray<ArrayList<DeviceDetail>>();
            final LongSparseArray<ArrayList<MemberDetail>> _collectionMemberDetails = new LongSparseArray<ArrayList<MemberDetail>>();
            final LongSparseArray<ArrayList<RoomDetail>> _collectionRoomDetails = new LongSparseArray<ArrayList<RoomDetail>>();
            // First pass: only registers keys, putting an empty list under each distinct non-null
            // house_id so the helpers know which ids to query.
            while(_cursor.moveToNext()) {
              // Rows with a NULL house_id are skipped here, so no related rows are fetched for
              // them.
              if (!_cursor.isNull(_cursorIndexOfHouseId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfHouseId);
                ArrayList<DeviceDetail> _tmpDeviceDetailListCollection = _collectionDeviceDetailList.get(_tmpKey);
                if (_tmpDeviceDetailListCollection == null) {
                  _tmpDeviceDetailListCollection = new ArrayList<DeviceDetail>();
                  _collectionDeviceDetailList.put(_tmpKey, _tmpDeviceDetailListCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfHouseId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfHouseId);
                ArrayList<MemberDetail> _tmpMemberDetailsCollection = _collectionMemberDetails.get(_tmpKey_1);
                if (_tmpMemberDetailsCollection == null) {
                  _tmpMemberDetailsCollection = new ArrayList<MemberDetail>();
                  _collectionMemberDetails.put(_tmpKey_1, _tmpMemberDetailsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfHouseId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfHouseId);
                ArrayList<RoomDetail> _tmpRoomDetailsCollection = _collectionRoomDetails.get(_tmpKey_2);
                if (_tmpRoomDetailsCollection == null) {
                  _tmpRoomDetailsCollection = new ArrayList<RoomDetail>();
                  _collectionRoomDetails.put(_tmpKey_2, _tmpRoomDetailsCollection);
                }
              }
            }
            // Rewinds the cursor to before the first row so the second loop can walk the same rows
            // again with moveToNext.
            _cursor.moveToPosition(-1);
            // Each call adds rows into the lists already stored in its map, so after these three
            // calls every registered house_id has its device, member and room rows.
            __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_collectionDeviceDetailList);
            __fetchRelationshipmemberAscomLanmenexSmartlifeDataDatabaseEntityMemberDetail(_collectionMemberDetails);
            __fetchRelationshiproomAscomLanmenexSmartlifeDataDatabaseEntityRoomDetail(_collectionRoomDetails);
            // Second pass: one HouseInfo per house row, in cursor order, with the related lists
            // looked up by house_id.
            final List<HouseInfo> _result = new ArrayList<HouseInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HouseInfo _item;
              final HouseDetail _tmpHouseDetail;
              // The HouseDetail is left null only when every one of the eleven columns is NULL; a
              // row with at least one non-null column is built in full.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfHouseId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfRoomNum) && _cursor.isNull(_cursorIndexOfNetKey) && _cursor.isNull(_cursorIndexOfAppKey) && _cursor.isNull(_cursorIndexOfRole))) {
                _tmpHouseDetail = new HouseDetail();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpHouseDetail.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpHouseDetail.setName(_tmpName);
                final int _tmpHouseId;
                _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
                _tmpHouseDetail.setHouseId(_tmpHouseId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _tmpHouseDetail.setUserId(_tmpUserId);
                final String _tmpOwnerId;
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                _tmpHouseDetail.setOwnerId(_tmpOwnerId);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpHouseDetail.setAddress(_tmpAddress);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _tmpHouseDetail.setLabel(_tmpLabel);
                final int _tmpRoomNum;
                _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
                _tmpHouseDetail.setRoomNum(_tmpRoomNum);
                final String _tmpNetKey;
                _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
                _tmpHouseDetail.setNetKey(_tmpNetKey);
                final String _tmpAppKey;
                _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
                _tmpHouseDetail.setAppKey(_tmpAppKey);
                final String _tmpRole;
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
                _tmpHouseDetail.setRole(_tmpRole);
              }  else  {
                _tmpHouseDetail = null;
              }
              // Rows sharing a house_id get the same ArrayList instance for devices, members and
              // rooms, so changing one HouseInfo's list also changes the other's.
              ArrayList<DeviceDetail> _tmpDeviceDetailListCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfHouseId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfHouseId);
                _tmpDeviceDetailListCollection_1 = _collectionDeviceDetailList.get(_tmpKey_3);
              }
              // A missing key, as for a NULL house_id, gets a fresh empty list, so HouseInfo lists
              // are never null.
              if (_tmpDeviceDetailListCollection_1 == null) {
                _tmpDeviceDetailListCollection_1 = new ArrayList<DeviceDetail>();
              }
              ArrayList<MemberDetail> _tmpMemberDetailsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfHouseId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfHouseId);
                _tmpMemberDetailsCollection_1 = _collectionMemberDetails.get(_tmpKey_4);
              }
              if (_tmpMemberDetailsCollection_1 == null) {
                _tmpMemberDetailsCollection_1 = new ArrayList<MemberDetail>();
              }
              ArrayList<RoomDetail> _tmpRoomDetailsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfHouseId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfHouseId);
                _tmpRoomDetailsCollection_1 = _collectionRoomDetails.get(_tmpKey_5);
              }
              if (_tmpRoomDetailsCollection_1 == null) {
                _tmpRoomDetailsCollection_1 = new ArrayList<RoomDetail>();
              }
              _item = new HouseInfo();
              // The four fields are assigned directly rather than through setters.
              _item.houseDetail = _tmpHouseDetail;
              _item.deviceDetailList = _tmpDeviceDetailListCollection_1;
              _item.memberDetails = _tmpMemberDetailsCollection_1;
              _item.roomDetails = _tmpRoomDetailsCollection_1;
              _result.add(_item);
            }
            // Marking success only after both passes means an exception in any of the four queries
            // ends the transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Released only when the Callable itself is collected, because each invalidation re-runs
      // call with this same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds to each list in the map every device row whose house_id equals that list's key; the map's
  // lists are filled in place and nothing is returned.
  private void __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(
      final LongSparseArray<ArrayList<DeviceDetail>> _map) {
    // No keys means nothing to query; this also ends recursion on an empty inner map.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one IN clause are split into chunks of MAX_BIND_PARAMETER_CNT; with that
    // limit at 999, 2,100 keys run as chunks of 999, 999 and 102.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceDetail>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so rows added during each
        // recursive call land in the lists the caller handed in.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a new map is started, so no single query binds more
        // than the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder after the last full chunk; when the key count is an exact multiple
      // of the limit, nothing is left and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipdeviceAscomLanmenexSmartlifeDataDatabaseEntityDeviceDetail(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is fixed here; the reads below still look up each index and skip any column
    // the cursor lacks.
    _stringBuilder.append("SELECT `id`,`bind_time`,`category`,`device_id`,`device_type`,`mesh_type`,`icon`,`label`,`model`,`name`,`online`,`house_id`,`owner_id`,`product_key`,`product_name`,`room_name`,`room_id`,`switch_status`,`is_support_group`,`visible`,`sort`,`ip`,`mac`,`version`,`node_json`,`wifi_mac`,`ble_token` FROM `device` WHERE `house_id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key; for 3 keys the SQL ends with IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no others, so the bind loop below fills placeholders 1 through the
    // map size in key order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the caller's thread; within loadHouseInfoListByUserId that is inside the open
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up with getColumnIndex, which gives -1 instead of throwing when
      // it is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "house_id");
      // Without a house_id column no row can be matched to a house, so the helper returns early;
      // the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndex(_cursor, "visible");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndex(_cursor, "ip");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndex(_cursor, "mac");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfNodeJson = CursorUtil.getColumnIndex(_cursor, "node_json");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndex(_cursor, "wifi_mac");
      final int _cursorIndexOfBleToken = CursorUtil.getColumnIndex(_cursor, "ble_token");
      // Rows with a NULL house_id, or whose house_id is not a key in this map, add nothing.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (! _cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The lookup returns the shared list placed in the map by the caller, so adding to it
          // here fills the caller's HouseInfo lists.
          final ArrayList<DeviceDetail> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DeviceDetail _item_1;
            _item_1 = new DeviceDetail();
            // Each field is set only when its column is present; a missing column leaves that
            // DeviceDetail field at its default.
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
            if (_cursorIndexOfVisible != -1) {
              final int _tmpVisible;
              _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
              _item_1.setIsVisible(_tmpVisible);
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
            // Devices are appended in cursor order, after anything the list already held.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and filling as the device helper, but for member rows: each member row whose
  // house_id is a map key is appended to that key's list.
  private void __fetchRelationshipmemberAscomLanmenexSmartlifeDataDatabaseEntityMemberDetail(
      final LongSparseArray<ArrayList<MemberDetail>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // With more keys than MAX_BIND_PARAMETER_CNT, the keys are split into chunks that share the
    // outer map's lists, and each chunk is queried recursively.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MemberDetail>> _tmpInnerMap = new LongSparseArray<ArrayList<MemberDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmemberAscomLanmenexSmartlifeDataDatabaseEntityMemberDetail(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MemberDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipmemberAscomLanmenexSmartlifeDataDatabaseEntityMemberDetail(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine member columns are read; the IN clause gets one placeholder per key appended next.
    _stringBuilder.append("SELECT `id`,`u_id`,`nickname`,`mobile`,`icon`,`type`,`username`,`house_id`,`share_nickname` FROM `member` WHERE `house_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing house_id column ends the helper early and leaves the member lists as they were;
      // the cursor is still closed.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "house_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndex(_cursor, "u_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(_cursor, "nickname");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(_cursor, "mobile");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(_cursor, "username");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndex(_cursor, "house_id");
      final int _cursorIndexOfShareNickName = CursorUtil.getColumnIndex(_cursor, "share_nickname");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (! _cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only members whose house_id is registered are kept; NULL keys are skipped before this
          // lookup.
          final ArrayList<MemberDetail> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MemberDetail _item_1;
            _item_1 = new MemberDetail();
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfUId != -1) {
              final String _tmpUId;
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
              _item_1.setUId(_tmpUId);
            }
            if (_cursorIndexOfNickname != -1) {
              final String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              _item_1.setNickname(_tmpNickname);
            }
            if (_cursorIndexOfMobile != -1) {
              final String _tmpMobile;
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
              _item_1.setMobile(_tmpMobile);
            }
            if (_cursorIndexOfIcon != -1) {
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              _item_1.setIcon(_tmpIcon);
            }
            if (_cursorIndexOfType != -1) {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _item_1.setType(_tmpType);
            }
            if (_cursorIndexOfUsername != -1) {
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              _item_1.setUsername(_tmpUsername);
            }
            if (_cursorIndexOfHouseId != -1) {
              final int _tmpHouseId;
              _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
              _item_1.setHouseId(_tmpHouseId);
            }
            if (_cursorIndexOfShareNickName != -1) {
              final String _tmpShareNickName;
              _tmpShareNickName = _cursor.getString(_cursorIndexOfShareNickName);
              _item_1.setShareNickName(_tmpShareNickName);
            }
            // Appends to the shared list, so every HouseInfo holding this list sees the new
            // member.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern for room rows: a batched IN query on house_id, then each row appended to the list
  // stored under its house_id.
  private void __fetchRelationshiproomAscomLanmenexSmartlifeDataDatabaseEntityRoomDetail(
      final LongSparseArray<ArrayList<RoomDetail>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splitting keeps the number of bound keys per query at or below MAX_BIND_PARAMETER_CNT; the
    // chunks share list objects with this map.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<RoomDetail>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiproomAscomLanmenexSmartlifeDataDatabaseEntityRoomDetail(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiproomAscomLanmenexSmartlifeDataDatabaseEntityRoomDetail(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight room columns are selected, and each one is still looked up below and skipped if
    // absent.
    _stringBuilder.append("SELECT `id`,`room_id`,`house_id`,`user_id`,`owner_id`,`name`,`label`,`order_num` FROM `room` WHERE `house_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early when the cursor has no house_id column, since rows could not be matched to
      // houses.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "house_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(_cursor, "room_id");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndex(_cursor, "house_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "owner_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndex(_cursor, "order_num");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (! _cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null result means the row's house_id was not requested, so the room is dropped.
          final ArrayList<RoomDetail> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomDetail _item_1;
            _item_1 = new RoomDetail();
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfRoomId != -1) {
              final int _tmpRoomId;
              _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
              _item_1.setRoomId(_tmpRoomId);
            }
            if (_cursorIndexOfHouseId != -1) {
              final int _tmpHouseId;
              _tmpHouseId = _cursor.getInt(_cursorIndexOfHouseId);
              _item_1.setHouseId(_tmpHouseId);
            }
            if (_cursorIndexOfUserId != -1) {
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              _item_1.setUserId(_tmpUserId);
            }
            if (_cursorIndexOfOwnerId != -1) {
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              _item_1.setOwnerId(_tmpOwnerId);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmpName);
            }
            if (_cursorIndexOfLabel != -1) {
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              _item_1.setLabel(_tmpLabel);
            }
            if (_cursorIndexOfOrderNum != -1) {
              final int _tmpOrderNum;
              _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
              _item_1.setOrderNum(_tmpOrderNum);
            }
            // Rooms are appended in cursor order; this query sets no ORDER BY, so the order_num
            // value read above does not sort them here.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally frees the cursor even on the early return or when a getter throws.
      _cursor.close();
    }
  }
}
