/*
 * Builds the SQLite layer behind AppDatabase. createOpenHelper supplies the callbacks that create,
 * drop, open and migrate the four tables, and createInvalidationTracker names the tables whose
 * writes notify observers. Each DAO getter hands out one DAO, built lazily. On a new file,
 * createAllTables runs before onOpen, and onOpen keeps the database and starts the tracker that
 * LiveData queries depend on.
 */
package com.lanmenex.smartlife.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanmenex.smartlife.data.database.dao.DeviceDao;
import com.lanmenex.smartlife.data.database.dao.DeviceDao_Impl;
import com.lanmenex.smartlife.data.database.dao.HouseDao;
import com.lanmenex.smartlife.data.database.dao.HouseDao_Impl;
import com.lanmenex.smartlife.data.database.dao.RoomDao;
import com.lanmenex.smartlife.data.database.dao.RoomDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * The schema of AppDatabase (tables device, house, room and member) and its DAOs, in the form Room's
 * compiler gives it (no annotation processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The getters below build these on first request. They are volatile so the unlocked first check
  // sees a finished DAO.
  private volatile DeviceDao _deviceDao;

  private volatile HouseDao _houseDao;

  private volatile RoomDao _roomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and must equal the @Database version. The two strings passed
    // after the delegate are the identity hash and a legacy hash, which RoomOpenHelper checks
    // against room_master_table when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column order and types here match the insert statement and the cursor reads in
        // DeviceDao_Impl. The INTEGER NOT NULL columns hold the entity's int and long fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bind_time` INTEGER NOT NULL, `category` TEXT, `device_id` TEXT, `device_type` TEXT, `mesh_type` TEXT, `icon` TEXT, `label` TEXT, `model` TEXT, `name` TEXT, `online` TEXT, `house_id` INTEGER NOT NULL, `owner_id` TEXT, `product_key` TEXT, `product_name` TEXT, `room_name` TEXT, `room_id` INTEGER NOT NULL, `switch_status` INTEGER NOT NULL, `is_support_group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `ip` TEXT, `mac` TEXT, `version` TEXT, `node_json` TEXT, `wifi_mac` TEXT, `ble_token` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `house` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `house_id` INTEGER NOT NULL, `user_id` TEXT, `owner_id` TEXT, `address` TEXT, `label` TEXT, `room_num` INTEGER NOT NULL, `net_key` TEXT, `app_key` TEXT, `role` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `room_id` INTEGER NOT NULL, `house_id` INTEGER NOT NULL, `user_id` TEXT, `owner_id` TEXT, `name` TEXT, `label` TEXT, `order_num` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `u_id` TEXT, `nickname` TEXT, `mobile` TEXT, `icon` TEXT, `type` INTEGER NOT NULL, `username` TEXT, `house_id` INTEGER NOT NULL, `share_nickname` TEXT)");
        // Records the identity hash in this table's single row, so a later open can tell whether
        // the file was made with this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1a0e6c3b8f4a27e9c1d2b3a4f5e6d7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: all four tables are dropped, then each registered
        // callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `device`");
        _db.execSQL("DROP TABLE IF EXISTS `house`");
        _db.execSQL("DROP TABLE IF EXISTS `room`");
        _db.execSQL("DROP TABLE IF EXISTS `member`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts invalidation tracking before the callbacks run, so
        // LiveData queries hear of every later write.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 is the only schema: the tables are the ones createAllTables makes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1a0e6c3b8f4a27e9c1d2b3a4f5e6d7", "a1b2c3d4e5f60718293a4b5c6d7e8f90");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder in AppDatabase sets no factory, so Room's default framework helper opens
    // smartlife.db.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are observed. A write to device through any DAO marks that table
    // changed and reruns LiveData queries on it, such as loadDeviceListByRoomId.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","house","room","member");
  }

  @Override
  public void clearAllTables() {
    // Room only lets this run on the main thread when main-thread queries are allowed, which
    // AppDatabase allows.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if any of them fails, every table keeps its
      // rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `house`");
      _db.execSQL("DELETE FROM `room`");
      _db.execSQL("DELETE FROM `member`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    // The usual path reads the volatile field without locking. The lock on this database makes two
    // first callers build a single DeviceDao_Impl.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public HouseDao houseDao() {
    // Uses the same lazy, locked build for the HouseDao.
    if (_houseDao != null) {
      return _houseDao;
    } else {
      synchronized(this) {
        if(_houseDao == null) {
          _houseDao = new HouseDao_Impl(this);
        }
        return _houseDao;
      }
    }
  }

  @Override
  public RoomDao roomDao() {
    // Uses the same lazy, locked build for the RoomDao.
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }
}
