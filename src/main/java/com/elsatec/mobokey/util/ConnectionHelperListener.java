package com.elsatec.mobokey.util;

import android.bluetooth.BluetoothDevice;

import com.elsatec.mobokey.models.CarDataModel;

/**
 * Result of a ConnectionHelper step: a status code, the device name, the car and its device.
 */
public interface ConnectionHelperListener {
    void connectionHelperCallback(int status, String name, CarDataModel carDataModel, BluetoothDevice device);
}
