package com.elsatec.mobokey.util;

import android.content.Context;

/**
 * Connection helper of the home screen. It only keeps the context; no connection step is run
 * through it yet.
 */
public class ConnectionHelper {

    private Context context;

    public ConnectionHelper(Context context) {
        this.context = context;
    }
}
