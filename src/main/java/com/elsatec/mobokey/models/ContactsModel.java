package com.elsatec.mobokey.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A user the car was shared with, stored locally in the Contact table. key is the user's
 * Firebase uid.
 */
@Entity(tableName = "Contact")
public class ContactsModel {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "key")
    private String key;

    /**
     * An empty contact; the search fills it through the setters.
     */
    @Ignore
    public ContactsModel() {
    }

    public ContactsModel(Long id, String name, String email, String key) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.key = key;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
