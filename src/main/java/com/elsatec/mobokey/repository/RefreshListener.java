/*
 * Single-method callback with no arguments, named clickOnRefresh.
 */
package com.elsatec.mobokey.repository;

public interface RefreshListener {
    void clickOnRefresh();
}
