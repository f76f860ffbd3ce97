/*
 * Single-method callback that receives two ints: show and sharedWithMeCount.
 */
package com.elsatec.mobokey.repository;

public interface NotificationAlertListener {
    void listNotificationAlertListener(int show, int sharedWithMeCount);
}
