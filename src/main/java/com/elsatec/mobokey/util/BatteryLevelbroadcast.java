/*
 * Turns the level and scale extras of the battery broadcast into a whole percentage and logs it,
 * keeping no state.
 */
package com.elsatec.mobokey.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

/**
 * Receives Intent.ACTION_BATTERY_CHANGED and logs the phone's battery level in percent.
 */
public class BatteryLevelbroadcast extends BroadcastReceiver {

    private String TAG = "BATTERY_LEVEL";

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras default to -1 and are skipped, and scale > 0 also rules out division by
        // zero. Integer division truncates: level 1, scale 3 gives 33%.
        if (level >= 0 && scale > 0) {
            Log.i(TAG, "Battery level: " + (level * 100 / scale) + "%");
        }
    }
}
