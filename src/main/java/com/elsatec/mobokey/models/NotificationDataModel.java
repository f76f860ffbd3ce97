/*
 * Room entity whose constructor takes every column except id, so a row is built fully formed and
 * only id changes afterwards. The fields other than id have no setters, so Room has to build rows
 * through this constructor, whose parameter names match the column names, and write id back
 * through setId. Access level is kept as an int and the two times as strings, exactly as the
 * caller passes them.
 */
package com.elsatec.mobokey.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One car shared with the user, stored locally in the NotificationData table. notificationKey is
 * the share key under carSharing and sharedWithUid the renter's uid.
 */
@Entity(tableName = "NotificationData")
public class NotificationDataModel {

    /**
     * With autoGenerate on a primitive long, Room treats the default 0 as unset and assigns the
     * next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;
    @ColumnInfo(name = "startTime")
    private String startTime;
    @ColumnInfo(name = "endTime")
    private String endTime;
    @ColumnInfo(name = "accessLevel")
    private int accessLevel;
    @ColumnInfo(name = "carUid")
    private String carUid;
    @ColumnInfo(name = "ownerUid")
    private String ownerUid;
    @ColumnInfo(name = "ownerName")
    private String ownerName;
    @ColumnInfo(name = "carName")
    private String carName;
    @ColumnInfo(name = "mac")
    private String mac;
    @ColumnInfo(name = "regularKey")
    private String regularKey;
    @ColumnInfo(name = "sharedWithUid")
    private String sharedWithUid;
    @ColumnInfo(name = "notificationKey")
    private String notificationKey;

    /**
     * id is left at 0 here, so inserting the new object always creates a new row rather than
     * replacing one.
     */
    public NotificationDataModel(String startTime, String endTime, int accessLevel, String carUid, String ownerUid, String ownerName, String carName, String mac, String regularKey, String sharedWithUid, String notificationKey) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.accessLevel = accessLevel;
        this.carUid = carUid;
        this.ownerUid = ownerUid;
        this.ownerName = ownerName;
        this.carName = carName;
        this.mac = mac;
        this.regularKey = regularKey;
        this.sharedWithUid = sharedWithUid;
        this.notificationKey = notificationKey;
    }

    public long getId() {
        return id;
    }

    /**
     * Room uses this to fill in the generated or stored id when it builds or reads a row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public String getCarUid() {
        return carUid;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCarName() {
        return carName;
    }

    public String getMac() {
        return mac;
    }

    public String getRegularKey() {
        return regularKey;
    }

    public String getSharedWithUid() {
        return sharedWithUid;
    }

    public String getNotificationKey() {
        return notificationKey;
    }
}
