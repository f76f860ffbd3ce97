/*
 * Single-method callback with no arguments, named updateMenu.
 */
package com.elsatec.mobokey.repository;

public interface MenuUpdateListener {
    void updateMenu();
}
