package com.elsatec.mobokey.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service slot of the home screen. Nothing starts or binds it yet, so it offers no binding.
 */
public class ForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
