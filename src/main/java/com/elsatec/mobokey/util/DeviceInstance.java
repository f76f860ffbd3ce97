package com.elsatec.mobokey.util;

import android.content.Context;

import com.elsatec.mobokeylibrary.MKDevice;

/**
 * Holds the one key device shared by every screen. Each screen registers its listeners on it with
 * initListner, which replaces the listeners registered before.
 */
public class DeviceInstance {

    private static MKDevice mkDevice;

    /**
     * Creates the shared device on the first call, bound to the application context.
     */
    public static MKDevice getInstance(Context context) {
        if (mkDevice == null) {
            mkDevice = new MKDevice(context.getApplicationContext());
        }
        return mkDevice;
    }
}
