/*
 * Single-method callback with no arguments, named TryToSendConnectionRequestAgainListener.
 */
package com.elsatec.mobokey.repository;

public interface TryToConnectSecondTime {
    void TryToSendConnectionRequestAgainListener();
}
