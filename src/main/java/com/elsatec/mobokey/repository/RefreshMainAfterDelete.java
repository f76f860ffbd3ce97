/*
 * Single-method callback with no arguments, named doRefreshMainAfterDelete.
 */
package com.elsatec.mobokey.repository;

public interface RefreshMainAfterDelete {
    void doRefreshMainAfterDelete();
}
