/*
 * Implements NotificationDataInterface over a Room database, storing NotificationDataModel objects
 * as rows of the NotificationData table. The constructor builds three reusable statements, all
 * tied to the single RoomDatabase: an insert, an update keyed on id, and a delete of every row.
 * insert, update and delete each run their statement inside a transaction that commits only if no
 * exception escapes. loadAll reads the whole table back with a plain query and builds one model
 * per row, setting id after construction. The twelve-column order used by both binders must stay
 * in step with the SQL text and with the column names read in loadAll.
 */
package com.elsatec.mobokey.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDataInterface_Impl implements NotificationDataInterface {
    // Every adapter, statement and transaction in this class runs against this one database
    // object, which is passed to each of them in the constructor.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfNotificationDataModel;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationDataModel;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public NotificationDataInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationDataModel = new EntityInsertionAdapter<NotificationDataModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL instead of the literal 0, so the database
                // can assign the key for a new row. OR ABORT makes a constraint conflict throw
                // instead of being skipped silently.
                return "INSERT OR ABORT INTO `NotificationData`(`id`,`startTime`,`endTime`,`accessLevel`,`carUid`,`ownerUid`,`ownerName`,`carName`,`mac`,`regularKey`,`sharedWithUid`,`notificationKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDataModel value) {
                // Position 1 is the id, and positions 2 to 12 follow the column list of the query
                // in the same order; reordering either one without the other writes values into
                // the wrong columns.
                stmt.bindLong(1, value.getId());
                // bindString does not accept null, so each nullable string goes through bindNull
                // instead. accessLevel at position 4 is an int and needs no check.
                if (value.getStartTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndTime());
                }
                stmt.bindLong(4, value.getAccessLevel());
                if (value.getCarUid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCarUid());
                }
                if (value.getOwnerUid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOwnerUid());
                }
                if (value.getOwnerName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOwnerName());
                }
                if (value.getCarName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCarName());
                }
                if (value.getMac() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMac());
                }
                if (value.getRegularKey() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRegularKey());
                }
                if (value.getSharedWithUid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSharedWithUid());
                }
                if (value.getNotificationKey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNotificationKey());
                }
            }
        };
        this.__updateAdapterOfNotificationDataModel = new EntityDeletionOrUpdateAdapter<NotificationDataModel>(__db) {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten from the model. The row is located by
                // the id bound at position 13. A model whose id matches no row changes nothing and
                // raises no error.
                return "UPDATE OR ABORT `NotificationData` SET `id` = ?,`startTime` = ?,`endTime` = ?,`accessLevel` = ?,`carUid` = ?,`ownerUid` = ?,`ownerName` = ?,`carName` = ?,`mac` = ?,`regularKey` = ?,`sharedWithUid` = ?,`notificationKey` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDataModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getStartTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndTime());
                }
                stmt.bindLong(4, value.getAccessLevel());
                if (value.getCarUid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCarUid());
                }
                if (value.getOwnerUid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOwnerUid());
                }
                if (value.getOwnerName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOwnerName());
                }
                if (value.getCarName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCarName());
                }
                if (value.getMac() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMac());
                }
                if (value.getRegularKey() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRegularKey());
                }
                if (value.getSharedWithUid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSharedWithUid());
                }
                if (value.getNotificationKey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNotificationKey());
                }
                // This is the same value as position 1, so an update never moves a row to a
                // different key.
                stmt.bindLong(13, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM NotificationData";
                return _query;
            }
        };
    }

    @Override
    public void insert(NotificationDataModel... notificationDataModels) {
        // One transaction covers all the given models. If any insert aborts, the exception skips
        // setTransactionSuccessful, and endTransaction then rolls back the rows already written in
        // this call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationDataModel.insert(notificationDataModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(NotificationDataModel... notificationDataModels) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per model, and the count of changed rows it
            // returns is discarded. A failure partway through rolls back the earlier updates in
            // the batch.
            __updateAdapterOfNotificationDataModel.handleMultiple(notificationDataModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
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

    @Override
    public List<NotificationDataModel> loadAll() {
        // The query has no bound arguments, hence the 0 passed to acquire. It runs outside any
        // transaction.
        final String _sql = "Select * FROM NotificationData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, by name, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so renaming a column must be matched here.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
            final int _cursorIndexOfAccessLevel = _cursor.getColumnIndexOrThrow("accessLevel");
            final int _cursorIndexOfCarUid = _cursor.getColumnIndexOrThrow("carUid");
            final int _cursorIndexOfOwnerUid = _cursor.getColumnIndexOrThrow("ownerUid");
            final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
            final int _cursorIndexOfCarName = _cursor.getColumnIndexOrThrow("carName");
            final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
            final int _cursorIndexOfRegularKey = _cursor.getColumnIndexOrThrow("regularKey");
            final int _cursorIndexOfSharedWithUid = _cursor.getColumnIndexOrThrow("sharedWithUid");
            final int _cursorIndexOfNotificationKey = _cursor.getColumnIndexOrThrow("notificationKey");
            // The list is presized from the row count. An empty table yields an empty list, never
            // null.
            final List<NotificationDataModel> _result = new ArrayList<NotificationDataModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpStartTime;
                // getString returns null for a SQL NULL, which mirrors the bindNull calls used
                // when writing.
                _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                final String _tmpEndTime;
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                final int _tmpAccessLevel;
                _tmpAccessLevel = _cursor.getInt(_cursorIndexOfAccessLevel);
                final String _tmpCarUid;
                _tmpCarUid = _cursor.getString(_cursorIndexOfCarUid);
                final String _tmpOwnerUid;
                _tmpOwnerUid = _cursor.getString(_cursorIndexOfOwnerUid);
                final String _tmpOwnerName;
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                final String _tmpCarName;
                _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
                final String _tmpMac;
                _tmpMac = _cursor.getString(_cursorIndexOfMac);
                final String _tmpRegularKey;
                _tmpRegularKey = _cursor.getString(_cursorIndexOfRegularKey);
                final String _tmpSharedWithUid;
                _tmpSharedWithUid = _cursor.getString(_cursorIndexOfSharedWithUid);
                final String _tmpNotificationKey;
                _tmpNotificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                // The constructor takes the eleven non-id columns in this order. The id is not
                // part of it and is applied through setId just below.
                final NotificationDataModel _item = new NotificationDataModel(_tmpStartTime,_tmpEndTime,_tmpAccessLevel,_tmpCarUid,_tmpOwnerUid,_tmpOwnerName,_tmpCarName,_tmpMac,_tmpRegularKey,_tmpSharedWithUid,_tmpNotificationKey);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query object whether or not reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
