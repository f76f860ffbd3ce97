/*
 * Concrete Room database for AppDatabase. It builds the SQLite open helper that creates, checks
 * and opens three tables: CarData, NotificationData and Contact. It also registers those tables
 * for change tracking, wipes them on request and hands out one lazily built DAO object per
 * interface. Room calls createOpenHelper with the builder's configuration, and the wrapped
 * RoomOpenHelper delegate creates tables on a fresh file, drops them for a destructive rebuild and
 * validates the schema after a migration. Each DAO is built with this database, so all of them
 * share its open helper and invalidation tracker.
 */
package com.elsatec.mobokey.models;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The cached DAO instances are volatile so that the unlocked null check in each getter sees a
  // fully built object published by another thread. Each one is created at most once per database
  // object.
  private volatile CarDataInterface _carDataInterface;

  private volatile NotificationDataInterface _notificationDataInterface;

  private volatile ContactsDataInterface _contactsDataInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6 goes to the delegate. RoomOpenHelper compares it with the version stored in
    // the file to choose between creating, migrating or just opening. The two hash strings passed
    // at the end are the expected identity hash and a legacy hash. The value stored in
    // room_master_table must equal one of them, or opening is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CarData.id has no NOT NULL, unlike NotificationData.id, and validateMigration mirrors
        // this with notNull false here and true there. AccessLevel is the only other NOT NULL
        // column in this table. Any change to this statement must be matched in validateMigration,
        // or every migrated database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CarData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `Mac` TEXT, `RK` TEXT, `MK` TEXT, `CarName` TEXT, `OwnerName` TEXT, `OwnerId` TEXT, `AccessLevel` INTEGER NOT NULL, `StartTime` TEXT, `EndTime` TEXT, `Mode` TEXT, `ProxLock` TEXT, `ProxUnlock` TEXT, `ProxStart` TEXT, `ProxStop` TEXT, `Lat` TEXT, `Lon` TEXT, `ShareKey` TEXT, `DeviceModel` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT, `endTime` TEXT, `accessLevel` INTEGER NOT NULL, `carUid` TEXT, `ownerUid` TEXT, `ownerName` TEXT, `carName` TEXT, `mac` TEXT, `regularKey` TEXT, `sharedWithUid` TEXT, `notificationKey` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `email` TEXT, `key` TEXT)");
        // room_master_table keeps one row, with id 42, holding the schema identity hash. INSERT OR
        // REPLACE lets a recreate overwrite that row rather than fail on the existing key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bbad4ae13bd688e97d628077bb05ba43\")");
      }

      // Only the three entity tables are dropped, while room_master_table is kept. On a
      // destructive rebuild Room calls this and then createAllTables, which rewrites the master
      // row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CarData`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationData`");
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder, and it may
        // be null when none were added. Callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so the invalidation tracker and any user callback find an
        // open connection. internalInitInvalidationTracker prepares change tracking on this
        // connection, which the tracker from createInvalidationTracker needs before it can report
        // writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch throws with both layouts in the message, so a migration
        // that changes any column's name, type, nullability or primary-key position stops the
        // open. The last Column argument is the primary-key position: 1 for id and 0 for the rest.
        // The map capacity equals the column count, for example 20 for CarData.
        final HashMap<String, TableInfo.Column> _columnsCarData = new HashMap<String, TableInfo.Column>(20);
        _columnsCarData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCarData.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsCarData.put("Mac", new TableInfo.Column("Mac", "TEXT", false, 0));
        _columnsCarData.put("RK", new TableInfo.Column("RK", "TEXT", false, 0));
        _columnsCarData.put("MK", new TableInfo.Column("MK", "TEXT", false, 0));
        _columnsCarData.put("CarName", new TableInfo.Column("CarName", "TEXT", false, 0));
        _columnsCarData.put("OwnerName", new TableInfo.Column("OwnerName", "TEXT", false, 0));
        _columnsCarData.put("OwnerId", new TableInfo.Column("OwnerId", "TEXT", false, 0));
        _columnsCarData.put("AccessLevel", new TableInfo.Column("AccessLevel", "INTEGER", true, 0));
        _columnsCarData.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0));
        _columnsCarData.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0));
        _columnsCarData.put("Mode", new TableInfo.Column("Mode", "TEXT", false, 0));
        _columnsCarData.put("ProxLock", new TableInfo.Column("ProxLock", "TEXT", false, 0));
        _columnsCarData.put("ProxUnlock", new TableInfo.Column("ProxUnlock", "TEXT", false, 0));
        _columnsCarData.put("ProxStart", new TableInfo.Column("ProxStart", "TEXT", false, 0));
        _columnsCarData.put("ProxStop", new TableInfo.Column("ProxStop", "TEXT", false, 0));
        _columnsCarData.put("Lat", new TableInfo.Column("Lat", "TEXT", false, 0));
        _columnsCarData.put("Lon", new TableInfo.Column("Lon", "TEXT", false, 0));
        _columnsCarData.put("ShareKey", new TableInfo.Column("ShareKey", "TEXT", false, 0));
        _columnsCarData.put("DeviceModel", new TableInfo.Column("DeviceModel", "TEXT", false, 0));
        // No foreign keys or indices are expected for any of the three tables, so the expected
        // TableInfo holds empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarData = new TableInfo("CarData", _columnsCarData, _foreignKeysCarData, _indicesCarData);
        final TableInfo _existingCarData = TableInfo.read(_db, "CarData");
        if (! _infoCarData.equals(_existingCarData)) {
          throw new IllegalStateException("Migration didn't properly handle CarData(com.elsatec.mobokey.models.CarDataModel).\n"
                  + " Expected:\n" + _infoCarData + "\n"
                  + " Found:\n" + _existingCarData);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(12);
        _columnsNotificationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationData.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsNotificationData.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsNotificationData.put("accessLevel", new TableInfo.Column("accessLevel", "INTEGER", true, 0));
        _columnsNotificationData.put("carUid", new TableInfo.Column("carUid", "TEXT", false, 0));
        _columnsNotificationData.put("ownerUid", new TableInfo.Column("ownerUid", "TEXT", false, 0));
        _columnsNotificationData.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0));
        _columnsNotificationData.put("carName", new TableInfo.Column("carName", "TEXT", false, 0));
        _columnsNotificationData.put("mac", new TableInfo.Column("mac", "TEXT", false, 0));
        _columnsNotificationData.put("regularKey", new TableInfo.Column("regularKey", "TEXT", false, 0));
        _columnsNotificationData.put("sharedWithUid", new TableInfo.Column("sharedWithUid", "TEXT", false, 0));
        _columnsNotificationData.put("notificationKey", new TableInfo.Column("notificationKey", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        final TableInfo _existingNotificationData = TableInfo.read(_db, "NotificationData");
        if (! _infoNotificationData.equals(_existingNotificationData)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationData(com.elsatec.mobokey.models.NotificationDataModel).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(4);
        _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsContact.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "Contact");
        if (! _infoContact.equals(_existingContact)) {
          throw new IllegalStateException("Migration didn't properly handle Contact(com.elsatec.mobokey.models.ContactsModel).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
      }
    }, "bbad4ae13bd688e97d628077bb05ba43", "8d05f827bbfc4c6b0f3aff487e4cc0ac");
    // The database file name comes from the configuration, and the factory supplied there decides
    // which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes are tracked, so observers of queries over any of them are told
    // when rows change.
    return new InvalidationTracker(this, "CarData","NotificationData","Contact");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread. It then deletes every row of the three tables inside one
    // transaction, so either all three are emptied or, if a statement throws, none is.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CarData`");
      _db.execSQL("DELETE FROM `NotificationData`");
      _db.execSQL("DELETE FROM `Contact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even when a delete failed. A full WAL checkpoint copies the log back
      // into the main file. VACUUM cannot run inside a transaction, so it is skipped while an
      // outer transaction is still open, and space is reclaimed only when this call was outermost.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The fast path returns the cached object without locking, and the
  // second null check inside synchronized(this) stops two threads that both saw null from each
  // building an instance. The other two DAO getters repeat this pattern and lock on the same
  // monitor.
  @Override
  public CarDataInterface carDataModelInterface() {
    if (_carDataInterface != null) {
      return _carDataInterface;
    } else {
      synchronized(this) {
        if(_carDataInterface == null) {
          _carDataInterface = new CarDataInterface_Impl(this);
        }
        return _carDataInterface;
      }
    }
  }

  @Override
  public NotificationDataInterface notificationModelIterface() {
    if (_notificationDataInterface != null) {
      return _notificationDataInterface;
    } else {
      synchronized(this) {
        if(_notificationDataInterface == null) {
          _notificationDataInterface = new NotificationDataInterface_Impl(this);
        }
        return _notificationDataInterface;
      }
    }
  }

  @Override
  public ContactsDataInterface contactsDao() {
    if (_contactsDataInterface != null) {
      return _contactsDataInterface;
    } else {
      synchronized(this) {
        if(_contactsDataInterface == null) {
          _contactsDataInterface = new ContactsDataInterface_Impl(this);
        }
        return _contactsDataInterface;
      }
    }
  }
}
