/*
 * Single-method callback that receives an int response code.
 */
package com.elsatec.mobokey.repository;

public interface ConnectionResponseNotificationText {
    void getConnectionResponseText(int responseCode);
}
