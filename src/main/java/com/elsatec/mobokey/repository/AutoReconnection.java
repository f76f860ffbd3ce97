/*
 * Single-method callback that receives an int named countOfAttempt.
 */
package com.elsatec.mobokey.repository;

public interface AutoReconnection {
    void autoReconnect(int countOfAttempt);
}
