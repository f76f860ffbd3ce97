/*
 * A plain holder pairing a Bluetooth device with its stored car record and an ownership flag. The
 * empty constructor leaves isOwner false and both references null until the setters are called.
 */
package com.elsatec.mobokey.models;

import android.bluetooth.BluetoothDevice;

public class ConnectionCredentials {
    boolean isOwner;
    BluetoothDevice device;
    CarDataModel carDataModel;

    public ConnectionCredentials(){
    }

    /**
     * Stores the given references as they are, null included.
     */
    public ConnectionCredentials(boolean isOwner, BluetoothDevice device, CarDataModel carDataModel){
        this.isOwner = isOwner;
        this.device = device;
        this.carDataModel = carDataModel;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public CarDataModel getCarDataModel() {
        return carDataModel;
    }

    public void setCarDataModel(CarDataModel carDataModel) {
        this.carDataModel = carDataModel;
    }
}
