/*
 * Callback interface whose single method, isConnectedDevice, takes no arguments and returns
 * nothing.
 */
package com.elsatec.mobokey.ResponseListener;

public interface ConnectionResponseListenerForeGround {
    void isConnectedDevice();
}
