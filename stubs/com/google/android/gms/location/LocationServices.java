// Stand-in for Google Play services' LocationServices (the real one talks to the Google Play
// services app, which these machines lack): hands out a FusedLocationProviderClient that reads
// Android's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
