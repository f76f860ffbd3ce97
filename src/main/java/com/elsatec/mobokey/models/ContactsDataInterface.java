/*
 * Room DAO for the Contact table. It inserts with overwrite when the id matches, updates by
 * primary key, reads all rows, deletes all rows and renames by id.
 */
package com.elsatec.mobokey.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ContactsDataInterface {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(ContactsModel contactsModel);


    @Update
    void update(ContactsModel contactsModel);


    @Query("SELECT * FROM Contact")
    public List<ContactsModel> loadAll();


    @Query("DELETE FROM Contact")
    void delete();


    /**
     * Returns the number of rows renamed, which is 0 when no contact matched _id.
     */
    @Query("UPDATE Contact set name= :newName where id= :_id")
    public int setNewName(String _id, String newName);
}
