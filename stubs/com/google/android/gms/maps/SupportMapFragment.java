// Stand-in for Google Maps' SupportMapFragment (the real maps library talks to the Google Play
// services app, which these machines lack and which never answers): a fragment, created from a
// <fragment> tag, whose map keeps its markers and camera and whose view shows them as text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(this::showMap);

    private TextView mapText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapText = new TextView(inflater.getContext());
        mapText.setGravity(Gravity.CENTER);
        showMap();
        return mapText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapText = null;
    }

    /**
     * Calls back onMapReady with this fragment's map, later on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private void showMap() {
        if (mapText != null) {
            mapText.setText(map.describe());
        }
    }
}
