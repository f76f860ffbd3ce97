/*
 * Forwards every broadcast it receives, whatever its action or extras, to one listener. The
 * listener is held in a static field, so a single registration serves all receiver instances.
 */
package com.elsatec.mobokey.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServiceStatusReceiver extends BroadcastReceiver {

    public static OnAlarmReceivedListener listener;

    public interface OnAlarmReceivedListener {
        void onAlarmReceived();
    }

    public void setOnAlarmReceivedListener(OnAlarmReceivedListener listener) {
        ServiceStatusReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before any listener is set is dropped.
        if (listener != null) {
            listener.onAlarmReceived();
        }
    }
}
