/*
 * Single-method callback with no arguments, named refreshUI.
 */
package com.elsatec.mobokey.repository;

public interface UiResponseListener {
    void refreshUI();
}
