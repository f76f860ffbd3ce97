package com.elsatec.mobokey.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Looks for one device by its MAC with a Bluetooth LE scan. Start it with scanForDevice, then ask
 * funIsDeviceAvailable for the result, which comes back through the listener.
 */
public class BleDevicesFinder {

    /**
     * result is true when the device was seen during the scan.
     */
    public interface BleDevicesFinderListener {
        void onDeviceFound(boolean result);
    }

    private Context context;
    private BleDevicesFinderListener listener;
    private BluetoothLeScanner scanner;
    private String mac;
    private boolean isDeviceFound;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getDevice() != null && result.getDevice().getAddress().equalsIgnoreCase(mac)) {
                isDeviceFound = true;
            }
        }
    };

    public BleDevicesFinder(Context context, BleDevicesFinderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Nothing is scanned when Bluetooth is off or the scan permission is missing; the device then
     * counts as not found.
     */
    public void scanForDevice(String mac) {
        this.mac = mac;
        isDeviceFound = false;
        stopScan();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || !isScanPermissionGranted()) {
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.startScan(scanCallback);
        }
    }

    /**
     * Stops the scan and reports whether the device was seen.
     */
    public void funIsDeviceAvailable() {
        stopScan();
        listener.onDeviceFound(isDeviceFound);
    }

    private void stopScan() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    private boolean isScanPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
