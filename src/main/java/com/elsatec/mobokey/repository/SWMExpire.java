/*
 * Single-method callback with no arguments, named SWMExpireItems.
 */
package com.elsatec.mobokey.repository;

public interface SWMExpire {
    void SWMExpireItems();
}
