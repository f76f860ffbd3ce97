/*
 * Single-method callback with no arguments, named TryToRefresh.
 */
package com.elsatec.mobokey.repository;

public interface ShareCarRepo {
    void TryToRefresh();
}
