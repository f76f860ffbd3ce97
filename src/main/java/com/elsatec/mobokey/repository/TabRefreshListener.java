/*
 * Single-method callback with no arguments, named RefreshMyTab.
 */
package com.elsatec.mobokey.repository;

public interface TabRefreshListener {
    void RefreshMyTab();
}
