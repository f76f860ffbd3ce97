/*
 * Single-method callback with no arguments, named gotoMyCarsFragment.
 */
package com.elsatec.mobokey.repository;

public interface GotoMyCarFragmentFromNotification {
    void gotoMyCarsFragment();
}
