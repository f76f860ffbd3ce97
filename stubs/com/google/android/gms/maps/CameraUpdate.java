// Stand-in for Google Maps' CameraUpdate (the real maps library talks to the Google Play services
// app, which these machines lack): a new camera target and, when set, a new zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;

    // Null keeps the camera's current zoom.
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
