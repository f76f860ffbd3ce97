/*
 * Single-method callback that receives one boolean named MyCars.
 */
package com.elsatec.mobokey.repository;

public interface DisconnectResponse {
    void setMyCarsTrue(boolean MyCars);
}
