/*
 * Single-method callback with no arguments, named refreshAfterDelete.
 */
package com.elsatec.mobokey.repository;

public interface RefreshAfterDelete {
    void refreshAfterDelete();
}
