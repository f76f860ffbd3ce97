package com.elsatec.mobokey.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Tells whether each permission the app asks for is granted. Where Android changed the permission
 * between versions, the one of the running version is checked.
 */
public class GetPermissionsStates {

    private Context context;

    public GetPermissionsStates(Context context) {
        this.context = context;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isCameraPermissionGranted() {
        return isGranted(Manifest.permission.CAMERA);
    }

    public boolean isLocationPermissionGranted() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Before Android 13 notifications need no permission.
     */
    public boolean isNotificationPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(Manifest.permission.POST_NOTIFICATIONS);
        }
        return true;
    }

    /**
     * From Android 13 on, images are read with READ_MEDIA_IMAGES.
     */
    public boolean isExternalStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        }
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * From Android 12 on, Bluetooth needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
     */
    public boolean isBluetoothPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                    && isGranted(Manifest.permission.BLUETOOTH_SCAN);
        }
        return isGranted(Manifest.permission.BLUETOOTH_ADMIN);
    }

    /**
     * Before Android 10 fine location also covers the background.
     */
    public boolean isBackgroundLocationPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
