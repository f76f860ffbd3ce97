// Stand-in for the key-device library (a Bluetooth key device these machines lack): ScanMoboKey
// looks for one key device by MAC among the stand-in devices of MKDevice. A device in range is
// found half a second after the scan starts; otherwise the scan ends empty after its timeout.
// The result reaches the activity's ScanResponse on the main thread.
package com.elsatec.mobokeylibrary;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elsatec.mobokeylibrary.MKResponseListener.ScanResponseListner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ScanMoboKey {

    private static final int FOUND_DELAY = 500;

    private final ScanResponseListner listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * activity must implement ScanResponseListner.
     */
    public ScanMoboKey(Activity activity) {
        listener = (ScanResponseListner) activity;
    }

    /**
     * Answers ScanResponse(1, [the device]) when found, ScanResponse(0, []) after timeout ms.
     */
    public void ScanSpecficMKDevice(String mac, int timeout) {
        String address = mac.toUpperCase(Locale.ROOT);
        if (BluetoothAdapter.checkBluetoothAddress(address) && MKDevice.device(address).inRange) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            ScanResult result = new ScanResult(device, null, MKDevice.device(address).rssi, SystemClock.elapsedRealtimeNanos());
            handler.postDelayed(() -> listener.ScanResponse(1, Collections.singletonList(result)), Math.min(FOUND_DELAY, timeout));
        } else {
            handler.postDelayed(() -> listener.ScanResponse(0, new ArrayList<>()), timeout);
        }
    }
}
