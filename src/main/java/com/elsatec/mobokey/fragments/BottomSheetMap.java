/*
 * Shows the connected car's parked location on a map and can hand that location to the Maps app
 * for navigation. onCreateView reads the car from Main.connectedCar and, when a network is up and
 * the car has a key, asks UpdateCarDetails for a fresh location. The reply comes back through
 * carDetailsResponse, which stores lat and lon and requests the map from the activity's
 * SupportMapFragment. onMapReady then either centers and marks the point or flips to the status
 * view. The isStoped and mapPending flags carry a location that arrives while the fragment is
 * stopped over to the next onStart.
 */
package com.elsatec.mobokey.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.SmartDialogBuilder;

public class BottomSheetMap extends Fragment implements OnMapReadyCallback, CarDetailsResponseListener {

    /**
     * Set only in onMapReady, so it stays null until the first map callback.
     */
    private GoogleMap mMap;
    private CarDataModel carDataModel, carProfileData;
    private UpdateCarDetails carDetails;
    private SmartDialogBuilder smartDialogBuilder;
    private String mac;
    /**
     * Coordinates are kept as strings, and the value "0" in either one counts as no location for
     * both the navigate button and onMapReady.
     */
    private String lat, lon;
    /**
     * Child 0 is shown once a location is placed on the map, and child 1 is shown, with
     * tvLocationStatus, when there is no network, no key or no usable location.
     */
    private ViewFlipper viewFlipper;
    private TextView tvLocationStatus;
    /**
     * True from onStop until the next onStart; carDetailsResponse checks it before touching the
     * activity's map fragment.
     */
    private boolean isStoped;
    /**
     * Set when a location arrives while stopped, so that onStart requests the map once and then
     * clears it.
     */
    private boolean mapPending;
    private OmegaCenterIconButton btnNavigate;
    /**
     * Rebuilt on each navigate click from the current lat and lon.
     */
    private Uri gmmIntentUri;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bottom_sheet_map, container, false);

        MobokeyApplication.setStatusNavigationBar(getActivity());
        viewFlipper = rootView.findViewById(R.id.parkLocation_viewFlipper);
        tvLocationStatus = rootView.findViewById(R.id.tvLocationStatus);
        btnNavigate = rootView.findViewById(R.id.btnNavigate);
        smartDialogBuilder = new SmartDialogBuilder(getActivity());

        carDetails = new UpdateCarDetails();
        // The listener is registered before getCarLocation runs below, so the reply reaches
        // carDetailsResponse.
        carDetails.setResponseListener(this);
        carDataModel = Main.connectedCar;
        isStoped = false;

        lat = "0";
        lon = "0";

        // The car's stored coordinates are used until a fresh location from carDetailsResponse
        // replaces them.
        lat = carDataModel.getLat();
        lon = carDataModel.getLon();

        if (haveNetworkConnection()) {
            // The loading dialog stays up until onMapReady dismisses it, or is closed at once when
            // the car has no key.
            smartDialogBuilder.loadingDialog("Loading...", true);
            // Without a key no location request is made, so the status view is shown straight
            // away.
            if (carDataModel.getKey() == null) {
                smartDialogBuilder.dismissDialog();
                viewFlipper.setDisplayedChild(1);
            } else {
                carDetails.setCarID(carDataModel.getKey(), carDataModel.getMac());
                carDetails.getCarLocation();
            }
        } else {
            // No request is made offline, but the stored coordinates can still drive the navigate
            // button.
            tvLocationStatus.setText("No Internet Available");
            viewFlipper.setDisplayedChild(1);
        }
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing if either coordinate is "0"; for example, lat "0" with
                // lon "12.3" is ignored.
                if (!lat.equals("0") && !lon.equals("0")) {
                    // The google.navigation URI with q=lat,lon asks for navigation to that point,
                    // and setPackage limits the intent to the Maps app.
                    gmmIntentUri = Uri.parse("google.navigation:q=" + lat + "," + lon);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                }
            }
        });

        return rootView;
    }

    /**
     * Returns true when any entry of type WIFI or MOBILE reports connected; network entries of
     * other types are not counted.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStoped = false;
        if (mapPending) {
            mapPending = false;
            // The map fragment is looked up in the hosting activity's fragment manager rather than
            // this fragment's child manager.
            SupportMapFragment mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Checked in carDetailsResponse so that a location arriving after the fragment stops
        // defers the map load until onStart.
        isStoped = true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Double.parseDouble below needs both strings to be numeric; any coordinate equal to "0"
        // sends the user to the status view instead.
        if (!lat.equals("0") && !lon.equals("0")) {
            smartDialogBuilder.dismissDialog();
            viewFlipper.setDisplayedChild(0);
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

            // Zooms to level 15 on the point; the second move keeps that zoom and centers on the
            // same point again.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            mMap.addMarker(new MarkerOptions().position(latLng).title("Your Park Location"));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            smartDialogBuilder.dismissDialog();
            viewFlipper.setDisplayedChild(1);
        }
    }


    @Override
    public void carDetailsResponse(int response, CarDataModel carData, String latLonText) {
        // Only response code 8 is acted on. The text is split on commas and its first two parts
        // become lat and lon, so "12.97,77.59" gives lat "12.97" and lon "77.59"; the text must
        // therefore contain a comma.
        if (response == 8) {
            String[] latLonArray = latLonText.split(",");
            lat = latLonArray[0];
            lon = latLonArray[1];
            // While stopped, the map request is deferred to onStart instead of reaching into the
            // activity now.
            if (!isStoped) {
                SupportMapFragment mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
            } else {
                mapPending = true;
            }
        }
    }
}
