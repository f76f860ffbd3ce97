/*
 * Connects the Nordic DFU background service to this app: its notifications open
 * NotificationActivity, and tapping the foreground notification brings an existing instance to the
 * front instead of stacking a new one. The library's debug logging is turned off.
 */
package com.elsatec.mobokey.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }

    @Override
    protected void updateForegroundNotification(final NotificationCompat.Builder builder) {
        final Intent resultIntent = new Intent(this, NotificationActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT replaces the extras of any pending intent already made with this
        // request code.
        builder.setContentIntent(PendingIntent.getActivity(this, 89 /* requestCode */, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
    @Override
    protected boolean isDebug() {
        return false;
    }
}
