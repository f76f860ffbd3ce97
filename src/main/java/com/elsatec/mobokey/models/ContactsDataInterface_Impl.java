/*
 * Implements the contacts data-access interface on a Room database, mapping each ContactsModel to
 * a row of the Contact table with columns id, name, email and key. The constructor builds four
 * reusable statement helpers once, and the write methods use them. Each write method runs between
 * beginTransaction and endTransaction, and calls setTransactionSuccessful only after the statement
 * succeeds, so an exception leaves the transaction unmarked. Shared statements are acquired before
 * use and released in finally. loadAll reads every row through a cursor and rebuilds one model per
 * row.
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

public final class ContactsDataInterface_Impl implements ContactsDataInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfContactsModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContactsModel;

  private final SharedSQLiteStatement __preparedStmtOfSetNewName;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContactsDataInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint conflict fail the insert with an exception instead of replacing
    // the existing row.
    this.__insertionAdapterOfContactsModel = new EntityInsertionAdapter<ContactsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Contact`(`id`,`name`,`email`,`key`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsModel value) {
        // Values bind by 1-based placeholder position matching the column list; a null field is
        // bound as SQL NULL rather than passed to bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
      }
    };
    this.__updateAdapterOfContactsModel = new EntityDeletionOrUpdateAdapter<ContactsModel>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id, and the SET clause writes that same id back along
        // with the other three columns.
        return "UPDATE OR REPLACE `Contact` SET `id` = ?,`name` = ?,`email` = ?,`key` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        // Placeholder 5 is the WHERE id, taken from the same getId as placeholder 1; with a null
        // id the condition id = NULL is never true in SQL, so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfSetNewName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by email, not id, so every contact sharing that email gets the new
        // name.
        final String _query = "UPDATE Contact SET Name= ? WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole Contact table.
        final String _query = "DELETE FROM Contact";
        return _query;
      }
    };
  }

  @Override
  public void insert(ContactsModel contactsModels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsModel.insert(contactsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ContactsModel contactsModels) {
    __db.beginTransaction();
    try {
      __updateAdapterOfContactsModel.handle(contactsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setNewName(String mail, String newName) {
    // The acquired statement may be shared with other calls, so it is released in finally even
    // when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewName.acquire();
    __db.beginTransaction();
    try {
      // newName is bound first because the first placeholder in the SQL is Name, even though the
      // method takes mail as its first parameter.
      int _argIndex = 1;
      if (newName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newName);
      }
      _argIndex = 2;
      if (mail == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mail);
      }
      // This is the number of rows whose email matched, for example 0 when no contact has that
      // email.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewName.release(_stmt);
    }
  }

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

  @Override
  public List<ContactsModel> loadAll() {
    final String _sql = "Select * FROM Contact";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      // The list is pre-sized to the row count; an empty table yields an empty list, not null.
      final List<ContactsModel> _result = new ArrayList<ContactsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactsModel _item;
        final Long _tmpId;
        // The isNull check keeps a NULL id as a null Long instead of the 0 that getLong would
        // give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item = new ContactsModel(_tmpId,_tmpName,_tmpEmail,_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
