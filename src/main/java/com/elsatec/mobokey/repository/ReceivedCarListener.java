/*
 * Single-method callback with no arguments, named RefreshSWMTab.
 */
package com.elsatec.mobokey.repository;

public interface ReceivedCarListener {
    void RefreshSWMTab();
}
