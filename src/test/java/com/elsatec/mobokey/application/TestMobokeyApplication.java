package com.elsatec.mobokey.application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.util.ReflectionHelpers;

import timeserver.TimeServer;

/**
 * Robolectric creates this in place of MobokeyApplication under test (its "Test" name rule): it
 * starts the local time server and points GetTime at it, names the phone's networks as a real
 * phone names them (Robolectric leaves the type names empty), then boots the app as usual.
 */
public class TestMobokeyApplication extends MobokeyApplication {

    @Override
    public void onCreate() {
        System.setProperty("mobokey.timeUrl", TimeServer.start());
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName",
                    network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        super.onCreate();
    }
}
