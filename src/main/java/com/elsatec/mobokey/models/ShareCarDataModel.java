/*
 * Holds the details of a shared car key as strings plus an int access level, and lets Android pass
 * it between components by flattening it into a Parcel. writeToParcel and the Parcel constructor
 * form a pair that write and read the fourteen values in one fixed order, and CREATOR calls that
 * constructor when Android rebuilds the object. The getters and setters do no checks, so any
 * string field may be null.
 */
package com.elsatec.mobokey.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareCarDataModel implements Parcelable {

    String sharedKey;
    String startTime;
    String endTime;
    int accessLevel;
    String carUid;
    String ownerId;
    String ownerName;
    String renterId;
    String renterName;
    String carName;
    String mac;
    String regularKey;
    String notificationKey;

    /**
     * offlineAccess is kept as a String rather than a boolean, and it comes last in the parcel,
     * after notificationKey.
     */
    String offlineAccess;

    public String getOfflineAccess() {
        return offlineAccess;
    }

    public void setOfflineAccess(String offlineAccess) {
        this.offlineAccess = offlineAccess;
    }

    /**
     * Leaves every string null and accessLevel at 0; callers fill the fields through the setters.
     */
    public ShareCarDataModel() {
    }

    /**
     * The arguments follow the same order as the parcel layout, with offlineAccess last.
     */
    public ShareCarDataModel(String sharedKey, String startTime, String endTime, int accessLevel, String carUid, String ownerId, String ownerName, String renterId, String renterName, String carName, String mac, String regularKey, String notificationKey, String offlineAccess) {
        this.sharedKey = sharedKey;
        this.startTime = startTime;
        this.endTime = endTime;
        this.accessLevel = accessLevel;
        this.carUid = carUid;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.renterId = renterId;
        this.renterName = renterName;
        this.carName = carName;
        this.mac = mac;
        this.regularKey = regularKey;
        this.notificationKey = notificationKey;
        this.offlineAccess = offlineAccess;
    }

    public String getSharedKey() {
        return sharedKey;
    }

    public void setSharedKey(String sharedKey) {
        this.sharedKey = sharedKey;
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

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getCarUid() {
        return carUid;
    }

    public void setCarUid(String carUid) {
        this.carUid = carUid;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public String getRenterName() {
        return renterName;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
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

    public String getNotificationKey() {
        return notificationKey;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    /**
     * Reads must match writeToParcel one for one. If a field is added, removed or moved in one
     * method but not the other, every later value shifts; for example, skipping readInt here would
     * load the accessLevel entry into carUid.
     */
    protected ShareCarDataModel(Parcel in) {
        sharedKey = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // accessLevel is the only int, read fourth with readInt.
        accessLevel = in.readInt();
        carUid = in.readString();
        ownerId = in.readString();
        ownerName = in.readString();
        renterId = in.readString();
        renterName = in.readString();
        carName = in.readString();
        mac = in.readString();
        regularKey = in.readString();
        notificationKey = in.readString();
        offlineAccess = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so null fields survive the
        // round trip unchanged.
        dest.writeString(sharedKey);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(accessLevel);
        dest.writeString(carUid);
        dest.writeString(ownerId);
        dest.writeString(ownerName);
        dest.writeString(renterId);
        dest.writeString(renterName);
        dest.writeString(carName);
        dest.writeString(mac);
        dest.writeString(regularKey);
        dest.writeString(notificationKey);
        dest.writeString(offlineAccess);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name. It uses createFromParcel to
     * rebuild one object and newArray to allocate arrays of them.
     */
    public static final Creator<ShareCarDataModel> CREATOR = new Creator<ShareCarDataModel>() {
        @Override
        public ShareCarDataModel createFromParcel(Parcel in) {
            return new ShareCarDataModel(in);
        }

        @Override
        public ShareCarDataModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready to be filled.
            return new ShareCarDataModel[size];
        }
    };
}
