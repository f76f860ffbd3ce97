/*
 * Single-method callback that receives two strings, a sender and a title.
 */
package com.elsatec.mobokey.repository;

public interface MyMessageListener {
    void getMyNotificationMessages(String sender, String title);
}
