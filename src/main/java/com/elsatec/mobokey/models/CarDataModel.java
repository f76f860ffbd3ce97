/*
 * Holds one car's record: keys, name, owner, access level, time window, mode, proximity settings,
 * location, share key and device model. Room maps each field to its named column and builds rows
 * through the 18-argument constructor, then sets id and shareKey through their setters. The
 * Parcelable methods write and read the same fields in one fixed order so a car can travel inside
 * an Intent. Every field may be null except accessLevel, which starts at 0.
 */
package com.elsatec.mobokey.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One car of the user, stored locally in the CarData table and passed between screens as a
 * Parcelable ("carProfile" extra). id and shareKey are set after construction.
 */
@Entity(tableName = "CarData")
public class CarDataModel implements Parcelable {

    /**
     * A null id on insert lets Room assign the next row id. The boxed Long is what makes null
     * possible.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * The column names, not the field names, form the table schema. Renaming a column changes the
     * schema, and AppDatabase then rebuilds its tables empty.
     */
    @ColumnInfo(name = "key")
    private String key;
    @ColumnInfo(name = "Mac")
    private String mac;
    @ColumnInfo(name = "RK")
    private String regularKey;
    @ColumnInfo(name = "MK")
    private String masterKey;
    @ColumnInfo(name = "CarName")
    private String carName;
    @ColumnInfo(name = "OwnerName")
    private String ownerName;
    @ColumnInfo(name = "OwnerId")
    private String ownerId;
    /**
     * An int, so an unset level reads as 0. SelectCar gives an owner's car level 3.
     */
    @ColumnInfo(name = "AccessLevel")
    private int accessLevel;
    @ColumnInfo(name = "StartTime")
    private String startTime;
    @ColumnInfo(name = "EndTime")
    private String endTime;
    @ColumnInfo(name = "Mode")
    private String mode;
    @ColumnInfo(name = "ProxLock")
    private String proxLock;
    @ColumnInfo(name = "ProxUnlock")
    private String proxUnlock;
    @ColumnInfo(name = "ProxStart")
    private String proxStart;
    @ColumnInfo(name = "ProxStop")
    private String proxStop;
    @ColumnInfo(name = "Lat")
    private String lat;
    @ColumnInfo(name = "Lon")
    private String lon;
    /**
     * Absent from the full constructor, so it stays null until setShareKey is called.
     */
    @ColumnInfo(name = "ShareKey")
    private String shareKey;
    /**
     * May be null; SelectCar replaces a null model with Constants.deviceModel_3 before storing a
     * car.
     */
    @ColumnInfo(name = "DeviceModel")
    private String deviceModel;

    /**
     * An empty car; the callers fill it through the setters.
     */
    @Ignore
    public CarDataModel() {
    }

    public CarDataModel(String key, String mac, String regularKey, String masterKey, String carName, String ownerName, String ownerId, int accessLevel, String startTime, String endTime, String mode, String proxLock, String proxUnlock, String proxStart, String proxStop, String lat, String lon, String deviceModel) {
        this.key = key;
        this.mac = mac;
        this.regularKey = regularKey;
        this.masterKey = masterKey;
        this.carName = carName;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.accessLevel = accessLevel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mode = mode;
        this.proxLock = proxLock;
        this.proxUnlock = proxUnlock;
        this.proxStart = proxStart;
        this.proxStop = proxStop;
        this.lat = lat;
        this.lon = lon;
        this.deviceModel = deviceModel;
    }

    /**
     * Null for a car that has not been inserted yet.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRegularKey() {
        return regularKey;
    }

    public void setRegularKey(String regularKey) {
        this.regularKey = regularKey;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getProxLock() {
        return proxLock;
    }

    public void setProxLock(String proxLock) {
        this.proxLock = proxLock;
    }

    public String getProxUnlock() {
        return proxUnlock;
    }

    public void setProxUnlock(String proxUnlock) {
        this.proxUnlock = proxUnlock;
    }

    public String getProxStart() {
        return proxStart;
    }

    public void setProxStart(String proxStart) {
        this.proxStart = proxStart;
    }

    public String getProxStop() {
        return proxStop;
    }

    public void setProxStop(String proxStop) {
        this.proxStop = proxStop;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getShareKey() {
        return shareKey;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CarDataModel(Parcel in) {
        // The leading byte tells whether an id follows: 0 means no id and a null id, anything else
        // means a long comes next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // The remaining reads must keep exactly the order of writeToParcel. A field added or moved
        // on one side only shifts every later value.
        key = in.readString();
        mac = in.readString();
        regularKey = in.readString();
        masterKey = in.readString();
        carName = in.readString();
        ownerName = in.readString();
        ownerId = in.readString();
        // accessLevel is the only int in the sequence, between ownerId and startTime.
        accessLevel = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        mode = in.readString();
        proxLock = in.readString();
        proxUnlock = in.readString();
        proxStart = in.readString();
        proxStop = in.readString();
        lat = in.readString();
        lon = in.readString();
        // shareKey comes before deviceModel here, unlike the order of the constructor's
        // parameters.
        shareKey = in.readString();
        deviceModel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as a 0 marker, otherwise a 1 marker and the value
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(key);
        dest.writeString(mac);
        dest.writeString(regularKey);
        dest.writeString(masterKey);
        dest.writeString(carName);
        dest.writeString(ownerName);
        dest.writeString(ownerId);
        dest.writeInt(accessLevel);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(mode);
        dest.writeString(proxLock);
        dest.writeString(proxUnlock);
        dest.writeString(proxStart);
        dest.writeString(proxStop);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(shareKey);
        dest.writeString(deviceModel);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a CarDataModel, for example from the
     * "carProfile" extra.
     */
    public static final Creator<CarDataModel> CREATOR = new Creator<CarDataModel>() {
        @Override
        public CarDataModel createFromParcel(Parcel in) {
            return new CarDataModel(in);
        }

        @Override
        public CarDataModel[] newArray(int size) {
            // Makes typed arrays for parcels that hold several cars.
            return new CarDataModel[size];
        }
    };
}
