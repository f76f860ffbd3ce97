/*
 * Single-method callback with no arguments, named tryAgain.
 */
package com.elsatec.mobokey.repository;

public interface TryAgainConnection {
    void tryAgain();
}
