package com.elsatec.mobokey.application;

import timeserver.TimeServer;

/**
 * Robolectric creates this in place of MobokeyApplication under test (its "Test" name rule): it
 * starts the local time server and points GetTime at it, then boots the app as usual.
 */
public class TestMobokeyApplication extends MobokeyApplication {

    @Override
    public void onCreate() {
        System.setProperty("mobokey.timeUrl", TimeServer.start());
        super.onCreate();
    }
}
