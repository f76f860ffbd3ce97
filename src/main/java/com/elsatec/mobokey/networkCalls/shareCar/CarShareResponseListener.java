/*
 * Callback interface for reporting a car share result as an integer code.
 */
package com.elsatec.mobokey.networkCalls.shareCar;

public interface CarShareResponseListener {
    void carShareResponse(int responseCode);
}
