/*
 * Single-method callback with no arguments, named setDisconnectResponse.
 */
package com.elsatec.mobokey.repository;

public interface FinishResponse {
    void setDisconnectResponse();
}
