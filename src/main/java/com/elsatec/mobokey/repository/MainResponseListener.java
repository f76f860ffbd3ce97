/*
 * Single-method callback that receives an int rssi value.
 */
package com.elsatec.mobokey.repository;

public interface MainResponseListener  {
    void getRssiValue(int rssi);
}
