// Stand-in for Google Maps' GoogleMap (the real maps library talks to the Google Play services
// app, which these machines lack): keeps its markers and camera and describes them as text, which
// its SupportMapFragment shows.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();

    private final Runnable onChange;

    // No target until the camera is first moved.
    private LatLng cameraTarget;

    private float cameraZoom;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        onChange.run();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
        onChange.run();
    }

    /**
     * One line per marker ("Your Park Location: 52.1, 4.3"), then the camera
     * ("Camera: 52.1, 4.3 (zoom 15)") once it has been moved.
     */
    String describe() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(": ").append(describe(marker.getPosition())).append('\n');
        }
        if (cameraTarget != null) {
            String zoom = cameraZoom == (int) cameraZoom ? String.valueOf((int) cameraZoom) : String.valueOf(cameraZoom);
            text.append("Camera: ").append(describe(cameraTarget)).append(" (zoom ").append(zoom).append(')');
        }
        return text.toString().trim();
    }

    private static String describe(LatLng latLng) {
        return latLng.latitude + ", " + latLng.longitude;
    }
}
