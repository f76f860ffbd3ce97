/*
 * Single-method callback that receives an int page number.
 */
package com.elsatec.mobokey.repository;

public interface GoToReceivedCar {
    void gotoReceivedCar(int page);
}
