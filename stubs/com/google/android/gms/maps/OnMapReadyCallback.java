// Stand-in for Google Maps' OnMapReadyCallback (the real maps library talks to the Google Play
// services app, which these machines lack).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    /**
     * Called on the main thread once the map can be used.
     */
    void onMapReady(GoogleMap googleMap);
}
