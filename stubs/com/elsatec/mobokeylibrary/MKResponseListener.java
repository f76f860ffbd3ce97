// Stand-in for the key-device library (a Bluetooth key device these machines lack): the four
// callback interfaces through which MKDevice and ScanMoboKey answer, always on the main thread.
package com.elsatec.mobokeylibrary;

import android.bluetooth.le.ScanResult;

import java.util.List;

public interface MKResponseListener {

    /**
     * code 0 = disconnected, 1 = link up (connecting: the device waits for a key check).
     */
    interface ConnectionResponseListener {
        void ConnectionResponse(int code, String deviceMac);
    }

    /**
     * The device's reply to a command, as the codes listed at the top of MKDevice.
     */
    interface OperationsResponseListener {
        void OperationsResponse(int code);
    }

    /**
     * The signal strength of the connected device in dBm (negative).
     */
    interface RssiResponseListner {
        void RssiResponse(int rssi);
    }

    /**
     * status 0 = not found; otherwise results holds the device found.
     */
    interface ScanResponseListner {
        void ScanResponse(int status, List<ScanResult> results);
    }
}
