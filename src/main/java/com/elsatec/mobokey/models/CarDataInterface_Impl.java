/*
 * Stores car records in the CarData table of a Room database: it inserts whole CarDataModel
 * objects, rewrites one column or a group of columns in the rows picked by their Mac value,
 * deletes one matching car or every row, and reads rows back as CarDataModel objects. The
 * constructor builds one insertion adapter and one reusable SharedSQLiteStatement for each write.
 * Each write method acquires its statement, binds arguments by 1-based slot, runs the statement
 * inside a transaction on the shared database and releases it afterwards. Each read builds a
 * RoomSQLiteQuery, maps cursor columns by name, and always closes the cursor and releases the
 * query. Every null String argument is bound as SQL NULL rather than rejected.
 */
package com.elsatec.mobokey.models;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarDataInterface_Impl implements CarDataInterface {
  // The single database that every adapter and statement below is built against and that every
  // transaction in this class is opened on.
  private final RoomDatabase __db;

  // Writes whole CarDataModel rows. Its bind method must fill the slots in the same order as the
  // column list in its INSERT text.
  private final EntityInsertionAdapter __insertionAdapterOfCarDataModel;

  // Updates six columns at once in the rows with a given Mac. The compiled statement is kept here
  // and reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // This statement and the others down to ProximityStop each set a single column in the rows whose
  // Mac equals the second bound value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEndTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessLevel;

  private final SharedSQLiteStatement __preparedStmtOfSetNewRK;

  private final SharedSQLiteStatement __preparedStmtOfSetNewMK;

  private final SharedSQLiteStatement __preparedStmtOfSetNewName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLon;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProximityLock;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProximityUnlock;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProximityStart;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProximityStop;

  // Empties the whole table and takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Picks rows by a LIKE pattern, not by the equality test the update statements use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCar;

  // Runs no SQL itself. It only creates the adapter and statement objects that the later calls
  // use, each supplying its SQL text through createQuery.
  public CarDataInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarDataModel = new EntityInsertionAdapter<CarDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation on any row raise an exception. The twenty
        // placeholders are numbered 1 to 20 in the order the columns are listed here.
        return "INSERT OR ABORT INTO `CarData`(`id`,`key`,`Mac`,`RK`,`MK`,`CarName`,`OwnerName`,`OwnerId`,`AccessLevel`,`StartTime`,`EndTime`,`Mode`,`ProxLock`,`ProxUnlock`,`ProxStart`,`ProxStop`,`Lat`,`Lon`,`ShareKey`,`DeviceModel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarDataModel value) {
        // A model with no id yet puts NULL in slot 1. Otherwise the Long is unboxed and bound as
        // an integer.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getRegularKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegularKey());
        }
        if (value.getMasterKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMasterKey());
        }
        if (value.getCarName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCarName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerName());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOwnerId());
        }
        // AccessLevel comes from a primitive int, so it has no null branch and is always bound as
        // a number.
        stmt.bindLong(9, value.getAccessLevel());
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        if (value.getMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMode());
        }
        if (value.getProxLock() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProxLock());
        }
        if (value.getProxUnlock() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProxUnlock());
        }
        if (value.getProxStart() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProxStart());
        }
        if (value.getProxStop() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProxStop());
        }
        if (value.getLat() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLon());
        }
        // ShareKey and DeviceModel take the last two slots, 19 and 20, which match the end of the
        // column list.
        if (value.getShareKey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShareKey());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeviceModel());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The slot order is OwnerId, CarName, EndTime, StartTime, RK, AccessLevel and then Mac.
        // This order differs from the Java parameter order of update, which has to follow it when
        // binding.
        final String _query = "UPDATE CarData SET OwnerId = ?, CarName = ?, EndTime = ?, StartTime = ?, RK = ?, AccessLevel = ? WHERE Mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET EndTime= ? WHERE Mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccessLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET AccessLevel= ? WHERE Mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNewRK = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET RK= ? WHERE Mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNewMK = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET MK= ? WHERE Mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNewName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // carName differs only in case from CarName in the insert list. SQLite matches column
        // names without regard to case, so both refer to the same column.
        final String _query = "UPDATE CarData SET carName= ? WHERE Mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case mac used here and in the statements below resolves to the Mac column,
        // just as lat and lon resolve to Lat and Lon.
        final String _query = "UPDATE CarData SET Mode= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET lat= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET lon= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProximityLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET ProxLock= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProximityUnlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET ProxUnlock= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProximityStart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET ProxStart= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProximityStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CarData SET ProxStop= ? WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of CarData is removed.
        final String _query = "DELETE FROM CarData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound value as wildcards and ignores case for ASCII letters.
        // So the pattern aa:bb also matches a stored AA:BB.
        final String _query = "DELETE FROM CarData WHERE Mac LIKE ?";
        return _query;
      }
    };
  }

  // Inserts all the given models in one transaction. If any row throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back every row this call added. An empty argument list
  // commits a transaction that changed nothing.
  @Override
  public void insert(CarDataModel... carDataModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarDataModel.insert(carDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites six columns in every row whose Mac equals mac and returns the row count from
  // executeUpdateDelete. Because the slots follow the SQL text, mac goes into slot 7 and carName
  // into slot 2. For example, update("o1", "AA", "Car", "e", "s", "r", 2) binds o1, Car, e, s, r,
  // 2 and AA to slots 1 through 7.
  @Override
  public int update(String ownerId, String mac, String carName, String EndTime, String startTime,
      String rk, int accessLevel) {
    // Acquire hands back the shared compiled statement. Every slot is rebound below, so no value
    // from an earlier call carries over, and release in finally makes the statement available
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (ownerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ownerId);
      }
      _argIndex = 2;
      if (carName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, carName);
      }
      _argIndex = 3;
      if (EndTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, EndTime);
      }
      _argIndex = 4;
      if (startTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, startTime);
      }
      _argIndex = 5;
      if (rk == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rk);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, accessLevel);
      _argIndex = 7;
      // A null mac binds NULL. In SQL, Mac = NULL is never true, so no row changes and 0 is
      // returned.
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      // This line is reached only if execution did not throw. Without the success mark,
      // endTransaction rolls the change back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before the statement is released, on both the success path and the
      // failure path.
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Sets EndTime in the rows whose Mac equals mac and returns how many rows changed, or 0 when
  // none match. The new value goes into slot 1 and mac into slot 2, the reverse of the parameter
  // order.
  @Override
  public int updateEndTime(String mac, String EndTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (EndTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, EndTime);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEndTime.release(_stmt);
    }
  }

  // Follows the same pattern as updateEndTime, but the new level is an int bound with bindLong, so
  // it can never be written as NULL.
  @Override
  public int updateAccessLevel(String mac, int accessLevel) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessLevel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, accessLevel);
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccessLevel.release(_stmt);
    }
  }

  // Replaces RK in the rows matching mac and returns the changed-row count. Slot 1 holds the new
  // value and slot 2 holds mac.
  @Override
  public int setNewRK(String mac, String newRK) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewRK.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newRK == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newRK);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewRK.release(_stmt);
    }
  }

  // Replaces MK in the rows matching mac and returns the count of changed rows. A null newMK
  // stores NULL in that column.
  @Override
  public int setNewMK(String mac, String newMK) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewMK.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newMK == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newMK);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewMK.release(_stmt);
    }
  }

  // Writes the new name through the carName column, which is the same column as CarName, and
  // returns the number of rows changed.
  @Override
  public int setNewName(String mac, String newName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newName);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewName.release(_stmt);
    }
  }

  // Sets Mode in the rows matching mac. A null newMode clears the column to NULL instead of
  // leaving it untouched.
  @Override
  public int updateMode(String mac, String newMode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newMode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newMode);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMode.release(_stmt);
    }
  }

  // The latitude is bound as text, so it is stored in whatever string form the caller passes, and
  // loadAll reads it back unchanged as a String.
  @Override
  public int updateLat(String mac, String newLat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLat.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newLat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newLat);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLat.release(_stmt);
    }
  }

  // Mirrors updateLat for the Lon column. Updating one coordinate leaves the other as it was.
  @Override
  public int updateLon(String mac, String newLon) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLon.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newLon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newLon);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLon.release(_stmt);
    }
  }

  // Sets ProxLock in the rows matching mac and returns the number of rows changed, or 0 for an
  // unknown or null mac.
  @Override
  public int updateProximityLock(String mac, String proxLock) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProximityLock.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (proxLock == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, proxLock);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProximityLock.release(_stmt);
    }
  }

  // Sets ProxUnlock in the same way as updateProximityLock, with the value in slot 1 and mac in
  // slot 2.
  @Override
  public int updateProximityUnlock(String mac, String proxUnlock) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProximityUnlock.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (proxUnlock == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, proxUnlock);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProximityUnlock.release(_stmt);
    }
  }

  // Sets ProxStart in the rows matching mac. Each call runs in its own transaction, so it is not
  // grouped with the other proximity updates.
  @Override
  public int updateProximityStart(String mac, String proxStart) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProximityStart.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (proxStart == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, proxStart);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProximityStart.release(_stmt);
    }
  }

  // Sets ProxStop in the rows matching mac. As with the other single-column updates, a failure
  // leaves the column unchanged through rollback.
  @Override
  public int updateProximityStop(String mac, String proxStop) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProximityStop.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (proxStop == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, proxStop);
      }
      _argIndex = 2;
      if (mac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mac);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProximityStop.release(_stmt);
    }
  }

  // Removes every row in one transaction. The affected-row count is discarded, so the caller
  // cannot tell how many cars were removed.
  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes the rows whose Mac matches deviceAddress as a LIKE pattern and reports no count. A
  // null address binds NULL, which LIKE never matches, so nothing is deleted.
  @Override
  public void deleteCar(String deviceAddress) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCar.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (deviceAddress == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceAddress);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCar.release(_stmt);
    }
  }

  // Reads every row without opening a transaction and returns them in a new list. An empty table
  // gives an empty list, not null.
  @Override
  public List<CarDataModel> loadAll() {
    final String _sql = "Select * FROM CarData";
    // The zero tells the pooled query that it has no argument slots to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once, before the row loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result has no column with that name.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("Mac");
      final int _cursorIndexOfRegularKey = _cursor.getColumnIndexOrThrow("RK");
      final int _cursorIndexOfMasterKey = _cursor.getColumnIndexOrThrow("MK");
      final int _cursorIndexOfCarName = _cursor.getColumnIndexOrThrow("CarName");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("OwnerName");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("OwnerId");
      final int _cursorIndexOfAccessLevel = _cursor.getColumnIndexOrThrow("AccessLevel");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("StartTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("EndTime");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("Mode");
      final int _cursorIndexOfProxLock = _cursor.getColumnIndexOrThrow("ProxLock");
      final int _cursorIndexOfProxUnlock = _cursor.getColumnIndexOrThrow("ProxUnlock");
      final int _cursorIndexOfProxStart = _cursor.getColumnIndexOrThrow("ProxStart");
      final int _cursorIndexOfProxStop = _cursor.getColumnIndexOrThrow("ProxStop");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("Lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("Lon");
      final int _cursorIndexOfShareKey = _cursor.getColumnIndexOrThrow("ShareKey");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("DeviceModel");
      // The list is presized to the cursor's row count, so adding rows does not make it grow.
      final List<CarDataModel> _result = new ArrayList<CarDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarDataModel _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        final String _tmpRegularKey;
        _tmpRegularKey = _cursor.getString(_cursorIndexOfRegularKey);
        final String _tmpMasterKey;
        _tmpMasterKey = _cursor.getString(_cursorIndexOfMasterKey);
        final String _tmpCarName;
        _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final int _tmpAccessLevel;
        // AccessLevel is read as an int because the model constructor takes it in that position.
        _tmpAccessLevel = _cursor.getInt(_cursorIndexOfAccessLevel);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpProxLock;
        _tmpProxLock = _cursor.getString(_cursorIndexOfProxLock);
        final String _tmpProxUnlock;
        _tmpProxUnlock = _cursor.getString(_cursorIndexOfProxUnlock);
        final String _tmpProxStart;
        _tmpProxStart = _cursor.getString(_cursorIndexOfProxStart);
        final String _tmpProxStop;
        _tmpProxStop = _cursor.getString(_cursorIndexOfProxStop);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        // The constructor takes 18 values, and neither id nor ShareKey is among them. Both are
        // applied through setters right after construction.
        _item = new CarDataModel(_tmpKey,_tmpMac,_tmpRegularKey,_tmpMasterKey,_tmpCarName,_tmpOwnerName,_tmpOwnerId,_tmpAccessLevel,_tmpStartTime,_tmpEndTime,_tmpMode,_tmpProxLock,_tmpProxUnlock,_tmpProxStart,_tmpProxStop,_tmpLat,_tmpLon,_tmpDeviceModel);
        final Long _tmpId;
        // The isNull check keeps a missing id as null instead of turning it into a number through
        // getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpShareKey;
        _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
        _item.setShareKey(_tmpShareKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when a column lookup or constructor
      // call throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose Mac matches mac as a LIKE pattern, or null when no row matches.
  // The query has no ORDER BY, so when several rows match, SQLite decides which one comes first.
  @Override
  public CarDataModel getCarDataByMac(String mac) {
    final String _sql = "Select * FROM CarData WHERE Mac LIKE ?";
    // One argument slot, filled just below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL. LIKE against NULL is never true, so the method then returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("Mac");
      final int _cursorIndexOfRegularKey = _cursor.getColumnIndexOrThrow("RK");
      final int _cursorIndexOfMasterKey = _cursor.getColumnIndexOrThrow("MK");
      final int _cursorIndexOfCarName = _cursor.getColumnIndexOrThrow("CarName");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("OwnerName");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("OwnerId");
      final int _cursorIndexOfAccessLevel = _cursor.getColumnIndexOrThrow("AccessLevel");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("StartTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("EndTime");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("Mode");
      final int _cursorIndexOfProxLock = _cursor.getColumnIndexOrThrow("ProxLock");
      final int _cursorIndexOfProxUnlock = _cursor.getColumnIndexOrThrow("ProxUnlock");
      final int _cursorIndexOfProxStart = _cursor.getColumnIndexOrThrow("ProxStart");
      final int _cursorIndexOfProxStop = _cursor.getColumnIndexOrThrow("ProxStop");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("Lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("Lon");
      final int _cursorIndexOfShareKey = _cursor.getColumnIndexOrThrow("ShareKey");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("DeviceModel");
      final CarDataModel _result;
      // Only the first row is read, and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        final String _tmpRegularKey;
        _tmpRegularKey = _cursor.getString(_cursorIndexOfRegularKey);
        final String _tmpMasterKey;
        _tmpMasterKey = _cursor.getString(_cursorIndexOfMasterKey);
        final String _tmpCarName;
        _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final int _tmpAccessLevel;
        _tmpAccessLevel = _cursor.getInt(_cursorIndexOfAccessLevel);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final String _tmpProxLock;
        _tmpProxLock = _cursor.getString(_cursorIndexOfProxLock);
        final String _tmpProxUnlock;
        _tmpProxUnlock = _cursor.getString(_cursorIndexOfProxUnlock);
        final String _tmpProxStart;
        _tmpProxStart = _cursor.getString(_cursorIndexOfProxStart);
        final String _tmpProxStop;
        _tmpProxStop = _cursor.getString(_cursorIndexOfProxStop);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        _result = new CarDataModel(_tmpKey,_tmpMac,_tmpRegularKey,_tmpMasterKey,_tmpCarName,_tmpOwnerName,_tmpOwnerId,_tmpAccessLevel,_tmpStartTime,_tmpEndTime,_tmpMode,_tmpProxLock,_tmpProxUnlock,_tmpProxStart,_tmpProxStop,_tmpLat,_tmpLon,_tmpDeviceModel);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpShareKey;
        _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
        _result.setShareKey(_tmpShareKey);
      } else {
        // When no row matches, null is returned rather than an empty model, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
