/*
 * Mutable holder that pairs a Bluetooth device with two flags, isNew and isOwner, set in the
 * constructor and changeable through setters. Its fields are package-visible, so classes in this
 * package can also read them directly.
 */
package com.elsatec.mobokey.models;

import android.bluetooth.BluetoothDevice;

public class DeviceHolder {
    BluetoothDevice moboKeyDevice;
    boolean isNew,isOwner;
    public DeviceHolder(BluetoothDevice moboKeyDevice, boolean isNew, boolean isOwner) {
        this.moboKeyDevice = moboKeyDevice;
        this.isNew = isNew;
        this.isOwner = isOwner;
    }

    public BluetoothDevice getMoboKeyDevice() {
        return moboKeyDevice;
    }

    public void setMoboKeyDevice(BluetoothDevice moboKeyDevice) {
        this.moboKeyDevice = moboKeyDevice;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

}
