/*
 * Carries out DeviceDao on the device table through the RoomDatabase it is given. The constructor
 * prepares the insert adapter and two reusable statements, and each write binds its arguments
 * before it runs. Both queries turn rows into DeviceDetail objects through __readDeviceDetailList.
 * The plain list query runs at once on the calling thread, while the LiveData query reruns
 * whenever the tracker reports a write to device.
 */
package com.lanmenex.smartlife.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenex.smartlife.data.database.entity.DeviceDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DeviceDao over the `device` table, in the form Room's compiler gives its DAOs (no
 * annotation processor runs in this build). Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Every method here uses this database's transactions, invalidation tracker and statement pool.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceDetail> __insertionAdapterOfDeviceDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceSwitch;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDetail = new EntityInsertionAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks the largest id ever used
        // plus one. For example, with rows 1 to 4 and none higher ever used, a DeviceDetail with
        // id 0 becomes row 5. One with id 3 replaces row 3 through INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `device` (`id`,`bind_time`,`category`,`device_id`,`device_type`,`mesh_type`,`icon`,`label`,`model`,`name`,`online`,`house_id`,`owner_id`,`product_key`,`product_name`,`room_name`,`room_id`,`switch_status`,`is_support_group`,`visible`,`sort`,`ip`,`mac`,`version`,`node_json`,`wifi_mac`,`ble_token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        // Placeholders are 1-based and follow the column list, from id at 1 to ble_token at 27.
        // Changing the column list means renumbering every bind below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBindTime());
        // Each nullable string binds NULL explicitly, because the framework's bindString rejects
        // null.
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getMeshType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        if (value.getModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModel());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOnline());
        }
        // Int and long fields always bind as numbers, and they fill the NOT NULL columns.
        stmt.bindLong(12, value.getHouseId());
        if (value.getOwnerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerId());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductKey());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductName());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRoomName());
        }
        stmt.bindLong(17, value.getRoomId());
        stmt.bindLong(18, value.getSwitchStatus());
        stmt.bindLong(19, value.getIsSupportGroup());
        // getIsVisible feeds the visible column, which the DAO's queries filter on with 0 and 1.
        stmt.bindLong(20, value.getIsVisible());
        stmt.bindLong(21, value.getSort());
        if (value.getIp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIp());
        }
        if (value.getMac() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMac());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVersion());
        }
        if (value.getNodeJson() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNodeJson());
        }
        if (value.getWifiMac() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWifiMac());
        }
        if (value.getBleToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBleToken());
        }
      }
    };
    // Prepared once per DAO. acquire hands out the compiled statement when it is free, or a fresh
    // one while another call holds it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device where device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceSwitch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update device set switch_status = ? where device_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDevice(final DeviceDetail device) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the device through bind above, then runs the insert inside the open
      // transaction.
      __insertionAdapterOfDeviceDetail.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null deviceId binds NULL. In SQL, device_id = NULL is never true, so no row is deleted.
    // Every row with a matching device_id goes.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so it is free for the
      // next call even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateDeviceSwitch(final String deviceId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceSwitch.acquire();
    int _argIndex = 1;
    // status fills the first placeholder and deviceId the second, in the order they appear in the
    // SQL text.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // As in deleteById, a null deviceId matches no row, so nothing is updated.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceSwitch.release(_stmt);
    }
  }

  @Override
  public List<DeviceDetail> loadMeshDevInvisiableByHouseId(final int houseId) {
    final String _sql = "select * from device where house_id = ? and visible = 0 and mesh_type is not null";
    // Borrows a query with one argument slot from Room's pool, and the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, which AppDatabase allows to be the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readDeviceDetailList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeviceDetail>> loadDeviceListByRoomId(final int roomId) {
    final String _sql = "select * from device where room_id = ? and visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    // The LiveData runs call on Room's query executor when it gains an active observer, and again
    // after each write to device. That way the list follows inserts, deletes and switch updates.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceDetail>>() {
      @Override
      public List<DeviceDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readDeviceDetailList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The bound statement has to live as long as the LiveData, so it goes back to the pool only
      // when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static List<DeviceDetail> __readDeviceDetailList(final Cursor _cursor) {
    // Both queries select *, so every column is found. A column missing from the cursor would make
    // this throw IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_time");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
    final int _cursorIndexOfMeshType = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_type");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
    final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
    final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "product_key");
    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
    final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
    final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
    final int _cursorIndexOfIsSupportGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_group");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfNodeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "node_json");
    final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mac");
    final int _cursorIndexOfBleToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_token");
    // getCount sizes the list to the number of rows. moveToNext then walks every row in order, and
    // an empty result gives an empty list.
    final List<DeviceDetail> _result = new ArrayList<DeviceDetail>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final DeviceDetail _item = new DeviceDetail();
      // getString gives null for a NULL column. getInt and getLong read the columns declared
      // INTEGER NOT NULL.
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setBindTime(_cursor.getLong(_cursorIndexOfBindTime));
      _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
      _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
      _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
      _item.setMeshType(_cursor.getString(_cursorIndexOfMeshType));
      _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
      _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
      _item.setModel(_cursor.getString(_cursorIndexOfModel));
      _item.setName(_cursor.getString(_cursorIndexOfName));
      _item.setOnline(_cursor.getString(_cursorIndexOfOnline));
      _item.setHouseId(_cursor.getInt(_cursorIndexOfHouseId));
      _item.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
      _item.setProductKey(_cursor.getString(_cursorIndexOfProductKey));
      _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
      _item.setRoomName(_cursor.getString(_cursorIndexOfRoomName));
      _item.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
      _item.setSwitchStatus(_cursor.getInt(_cursorIndexOfSwitchStatus));
      _item.setIsSupportGroup(_cursor.getInt(_cursorIndexOfIsSupportGroup));
      _item.setIsVisible(_cursor.getInt(_cursorIndexOfIsVisible));
      // sort is read as a long, like bind_time, to match the bindLong that writes it.
      _item.setSort(_cursor.getLong(_cursorIndexOfSort));
      _item.setIp(_cursor.getString(_cursorIndexOfIp));
      _item.setMac(_cursor.getString(_cursorIndexOfMac));
      _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
      _item.setNodeJson(_cursor.getString(_cursorIndexOfNodeJson));
      _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
      _item.setBleToken(_cursor.getString(_cursorIndexOfBleToken));
      _result.add(_item);
    }
    return _result;
  }
}
